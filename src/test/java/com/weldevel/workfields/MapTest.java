/*
 * Exercises MapActivity without the real map service. A GoogleMap built on dynamic proxies is
 * handed to onMapReady, and each call the app makes is recorded as {method name, arguments,
 * returned value}. The tests read that list to check the map type, the camera targets, the
 * polygons and their fill colours, and the markers. They also take the listeners the app
 * registered and invoke them with the handles the proxies returned, which triggers the info
 * dialogs as a real tap would. service builds the recording proxies, call picks out the n-th call,
 * and polygon and clickPolygon find a drawn outline and tap it.
 */
package com.weldevel.workfields;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.maps.zzaj;
import com.google.android.gms.internal.maps.zzao;
import com.google.android.gms.internal.maps.zzk;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate;
import com.google.android.gms.maps.internal.IGoogleMapDelegate;
import com.google.android.gms.maps.internal.zzav;
import com.google.android.gms.maps.internal.zzbh;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolygonOptions;
import com.weldevel.core.helper.Utils;
import com.weldevel.core.model.Workobject;
import com.weldevel.workfields.lists.WorkobjectListActivity;
import com.weldevel.workfields.sections.map.MapActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;

/** The map (MapActivity). Google's map service can't run here: the test hands the activity a map as the service would. */
public class MapTest extends AppTest {

    private static final String NORTH_FIELD = "45000000-0000-4000-8000-000000000001";
    private static final String MACHINE_HALL = "45000000-0000-4000-8000-000000000003";

    @Test
    public void theMapDrawsTheCompanysWorkobjectsAndOpensTheirInfo() throws Exception {
        drawer(loginAs("admin", "admin123"), R.id.nav_map);
        MapActivity activity = follow(MapActivity.class);
        // Without the map service, the activity shows the map library's own notice, which names
        // Google Play services.
        assertTrue("the map library's own notice", screenText(activity).contains("Google Play services"));

        List<Object[]> calls = mapReady(activity);
        assertEquals(Arrays.asList(GoogleMap.MAP_TYPE_SATELLITE), Arrays.asList((Object[]) call(calls, "setMapType", 0)[1]));
        // The first camera move has no device position to use, so it goes to 59.0, 26.
        assertEquals("no position: the SDK's licence check refused", new LatLng(59.0, 26), ((Object[]) call(calls, "newLatLngZoom", 0)[1])[0]);
        PolygonOptions north = polygon(calls, "North field");
        // The expected points are exact doubles, so 58.382000000000005 must match the latitude the
        // app computes to the last digit.
        assertEquals(Arrays.asList(new LatLng(58.38, 26.72), new LatLng(58.38, 26.724), new LatLng(58.382000000000005, 26.724),
                new LatLng(58.382000000000005, 26.72)), north.getPoints());
        // The fill colour comes from the first six hex digits of the MD5 of the worktype name
        // "Wheat". A six-digit "#RRGGBB" parses as fully opaque.
        assertEquals(Color.parseColor("#" + Utils.MD5("Wheat").substring(0, 6)), north.getFillColor());
        MarkerOptions hall = (MarkerOptions) ((Object[]) call(calls, "addMarker", 0)[1])[0];
        assertEquals("Machine hall", hall.getTitle());
        assertEquals(new LatLng(58.371, 26.73), hall.getPosition());

        ((zzav) ((Object[]) call(calls, "setOnMarkerClickListener", 0)[1])[0]).zzb((zzaj) call(calls, "addMarker", 0)[2]);
        Dialog info = latestDialog();
        assertEquals("Farm road 1", message(info));
        press(info, DialogInterface.BUTTON_POSITIVE);
        waitFor("the button's action", () -> !info.isShowing());
        // The positive button starts no activity here, because directions need a device position
        // and there is none.
        assertNull("no directions without a position of the device", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        clickPolygon(calls, north);
        // The polygon's dialog message is a newline followed by the worktype name.
        assertEquals("\nWheat", message(latestDialog()));
    }

    @Test
    public void anObjectOpenedFromItsListIsHighlighted() throws Exception {
        loginAs("admin", "admin123");
        Realm realm = WeldevelApp.getRealm();
        WorkobjectListActivity list = deliver(WorkobjectListActivity.class, new Intent());
        // Opening the North field from its list (action code 10) leads to the map with that object
        // selected.
        list.onEntityAction(realm.where(Workobject.class).equalTo("uuid", NORTH_FIELD).findFirst(), 10);
        MapActivity activity = follow(MapActivity.class);

        // The Machine hall is archived before onMapReady, because the app reads the workobjects
        // when the map becomes ready.
        realm.beginTransaction();
        realm.where(Workobject.class).equalTo("uuid", MACHINE_HALL).findFirst().realmSet$is_archived(true);
        realm.commitTransaction();
        List<Object[]> calls = mapReady(activity);
        // The second camera move (index 1) goes to the opened object, after the first move to the
        // fallback position.
        assertEquals("then the opened object", new LatLng(58.382, 26.722), ((Object[]) call(calls, "newLatLngZoom", 1)[1])[0]);
        // The selected object gets this fixed fill colour instead of the MD5-derived worktype
        // colour.
        assertEquals(Color.parseColor("#990000ff"), polygon(calls, "North field").getFillColor());
        assertFalse("an archived object is left out", calls.stream().anyMatch(c -> c[0].equals("addMarker")
                && "Machine hall".equals(((MarkerOptions) ((Object[]) c[1])[0]).getTitle())));
    }

    /** Hands the activity a map, as Google's map service does once it is ready; the calls the app made on it. */
    static List<Object[]> mapReady(MapActivity activity) {
        // All three proxies record into this one list, so calls made through the factories and
        // through the map interleave in call order.
        List<Object[]> calls = new ArrayList<>();
        // The factories are given proxies before onMapReady, so camera updates and marker icons
        // the app builds during onMapReady also resolve to recording proxies.
        CameraUpdateFactory.zza(service(ICameraUpdateFactoryDelegate.class, calls));
        BitmapDescriptorFactory.zza(service(zzk.class, calls));
        activity.onMapReady(new GoogleMap(service(IGoogleMapDelegate.class, calls)));
        return calls;
    }

    /** The n-th call of a method: {name, arguments, what it returned}. */
    static Object[] call(List<Object[]> calls, String method, int n) {
        // n counts from 0 among calls with that name. If there are fewer matching calls,
        // orElseThrow throws NoSuchElementException.
        return calls.stream().filter(c -> c[0].equals(method)).skip(n).findFirst().orElseThrow();
    }

    /** The polygon drawn for the workobject (told by its outline's first point). */
    static PolygonOptions polygon(List<Object[]> calls, String workobject) throws Exception {
        Workobject named = WeldevelApp.getRealm().where(Workobject.class).equalTo("name", workobject).findFirst();
        // Reads the first point's latitude from the workobject's geostring JSON array. Polygons
        // are matched by exact double equality on their first point, so two outlines starting at
        // the same latitude would return the one drawn first.
        double latitude = new JSONArray(named.realmGet$geostring()).getJSONObject(0).getDouble("latitude");
        for (Object[] c : calls) {
            if (c[0].equals("addPolygon") && ((PolygonOptions) ((Object[]) c[1])[0]).getPoints().get(0).latitude == latitude) {
                return (PolygonOptions) ((Object[]) c[1])[0];
            }
        }
        throw new AssertionError("no polygon for " + workobject);
    }

    /** A tap on the drawn polygon, as the map service reports it to the app's listener. */
    static void clickPolygon(List<Object[]> calls, PolygonOptions drawn) throws Exception {
        // The match uses ==, so drawn must be the very PolygonOptions taken from the recorded
        // calls, not an equal copy.
        Object[] added = calls.stream().filter(c -> c[0].equals("addPolygon") && ((Object[]) c[1])[0] == drawn).findFirst().orElseThrow();
        ((zzbh) ((Object[]) call(calls, "setOnPolygonClickListener", 0)[1])[0]).zzb((zzao) added[2]);
    }

    /** A part of Google's map service as the maps library calls it: records the calls and hands back working handles. */
    @SuppressWarnings("unchecked")
    static <T> T service(Class<T> type, List<Object[]> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            Class<?> returned = method.getReturnType();
            // Object methods are answered without recording. equals is identity, hashCode is the
            // identity hash, and toString returns the interface's simple name.
            if (method.getDeclaringClass() == Object.class) {
                return method.getName().equals("equals") ? proxy == args[0]
                        : method.getName().equals("hashCode") ? System.identityHashCode(proxy) : type.getSimpleName();
            }
            Object answer = null;
            if (returned == IObjectWrapper.class) {
                // An IObjectWrapper result wraps the argument array, so a wrapped value handed
                // back to the library carries what the app passed in.
                answer = ObjectWrapper.wrap(args);
            } else if (returned == int.class) {
                // An int result is the proxy's identity hash, which gives each handle a distinct
                // id.
                answer = System.identityHashCode(proxy);
            } else if (returned == boolean.class) {
                // A boolean result is true only when the first argument is this same proxy, so
                // equality checks between handles work. Methods with no arguments get false.
                answer = args != null && args[0] == proxy;
            } else if (returned == float.class) {
                answer = 0f;
            } else if (returned.isInterface() && returned.getName().startsWith("com.google")) {
                // A returned com.google interface becomes another recording proxy on the same
                // list. This is how addMarker and addPolygon hand back handles that the click
                // listeners can later receive. Any other return type, including void, gets null.
                answer = service(returned, calls);
            }
            // The call is recorded only after its answer is built. A nested proxy is created but
            // not yet called at this point, so the calls stay in the order the app made them.
            calls.add(new Object[]{method.getName(), args, answer});
            return answer;
        });
    }
}
