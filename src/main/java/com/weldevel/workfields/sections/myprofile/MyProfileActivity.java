/*
 * Shows the logged-in worker's company, names, username and roles through view binding. It then
 * runs a Gson round trip on a small integer map and logs each stage; the profile display does not
 * depend on that map code.
 */
package com.weldevel.workfields.sections.myprofile;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.DrawerAwareActivity;
import com.weldevel.workfields.R;
import com.weldevel.workfields.databinding.ActivityMyProfileBinding;
import com.weldevel.workfields.manager.SessionManager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class MyProfileActivity extends DrawerAwareActivity {

    public static String TAG = "MyProfileActivity";

    private ActivityMyProfileBinding binding;

    private TextView latlngTextview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityMyProfileBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        SessionManager sessManager = SessionManager.getInstance();

        if(sessManager!=null){
            // Fields are filled only when a session exists and its user has a worker.
            Worker worker = sessManager.getLoggedUser().realmGet$worker();

            if(worker!=null){
                binding.textCompany.setText( worker.realmGet$company().realmGet$name() );
                binding.textFirstname.setText( worker.realmGet$firstname() );
                binding.textLastname.setText( worker.realmGet$lastname() );
                binding.textUsername.setText( worker.realmGet$username() );
                // Roles are stored comma-separated; a space is added after each comma, so "a,b"
                // shows as "a, b".
                String rolesStr = worker.realmGet$rolestring().replace(",",", ");
                binding.textRoles.setText(rolesStr);
            }
        }



        latlngTextview = (TextView) findViewById(R.id.textview_latlng);

        Map<Integer,Integer> mp = new HashMap<Integer,Integer>();

        mp.put(1,2);
        mp.put(3,4);
        mp.put(5,6);
        LogHelper.d(TAG,"mp.toString()="+mp.toString());

        Gson gson = new GsonBuilder().create();
        // Gson writes map keys as JSON strings, giving {"1":2,"3":4,"5":6} for this map.
        String xx = gson.toJson(mp);
        LogHelper.d(TAG,"xx="+xx);

        // The TypeToken keeps the generic Map<Integer, Integer> type at runtime, so Gson turns the
        // string keys back into Integer keys, which the lookups by 3 and 5 below match.
        Type type = new TypeToken<Map<Integer, Integer>>(){}.getType();
        HashMap<Integer,Integer> map2 = new Gson().fromJson(xx, type);


        LogHelper.d(TAG,"map2.size()="+map2.size());
        LogHelper.d(TAG,"map2.toString()="+map2.toString());

        LogHelper.d(TAG,"key 1 val ="+map2.get(String.valueOf(1)));
        LogHelper.d(TAG,"key 3 val ="+map2.get(3));
        LogHelper.d(TAG,"key 5 val ="+map2.get(5));


    }

}
