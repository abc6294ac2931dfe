/*
 * Lists the logged worker's signed documents, or shows the empty card, and lets a draft be signed
 * in a dialog. onCreate builds the list, then opens the dialog at once for a draft whose uuid came
 * in the intent; the adapter opens it through fireAction. The dialog pairs a name field with a
 * SignaturePadView, and Save hands both to sign. sign fills an unmanaged copy of the draft, saves
 * it through the repository and rebuilds the list.
 */
package com.weldevel.workfields.sections.signing;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Bundle;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.weldevel.core.helper.LogHelper;
import com.weldevel.core.helper.TimeUtils;
import com.weldevel.core.model.SignedDocument;
import com.weldevel.core.model.Worker;
import com.weldevel.workfields.R;
import com.weldevel.workfields.WeldevelAuthRequiredActivity;
import com.weldevel.workfields.adapter.SignedDocumentAdapter;
import com.weldevel.workfields.classes.GenericEntityActionListener;
import com.weldevel.workfields.manager.SessionManager;
import com.weldevel.workfields.repository.SignedDocumentRepository;

import java.io.ByteArrayOutputStream;
import java.util.List;

/**
 * Signed documents of the logged worker, the draft first. The draft's add-signature button (action
 * 100) asks for the signer's name and a hand-drawn signature, kept in signature_str as a Base64 PNG,
 * and sends the document (SignedDocumentRepository.saveAndBroadcast: MR SignedDocument).
 * MainActivity opens this page with the uuid of the draft it made from a work: its dialog opens at once.
 */
public class SigningActivity extends WeldevelAuthRequiredActivity implements GenericEntityActionListener {

    public static final String TAG = "SigningActivity";

    /**
     * Rebuilt by initOrReloadView; stays null while the list is empty.
     */
    protected RecyclerView.Adapter mAdapter;
    protected RecyclerView recyclerView;
    protected RecyclerView.LayoutManager layoutManager;
    protected CardView cardView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_generic_descriptive_list);
        setTitle(getString(R.string.menu_signing));

        // Empty-state card, shown instead of the list when the worker has no documents.
        cardView = findViewById(R.id.card_view);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(layoutManager);

        // Built before the intent is checked, so the list is already there under the dialog.
        initOrReloadView();

        String uuid = getIntent().getStringExtra("uuid");
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        if (uuid != null && loggedWorker != null) {
            // Removed before use, so reading this intent again does not reopen the dialog.
            getIntent().removeExtra("uuid");
            SignedDocument signedDocument = new SignedDocumentRepository(loggedWorker).getByUuid(uuid);
            // A document that is no longer a draft, or a uuid that is not found, opens nothing.
            if (signedDocument != null && signedDocument.realmGet$is_draft()) {
                openSigningDialog(signedDocument);
            }
        }
    }

    public void initOrReloadView() {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        if (loggedWorker == null) {
            // Without a logged worker the view keeps whatever it showed before.
            return;
        }

        SignedDocumentRepository repository = new SignedDocumentRepository(loggedWorker);
        List<SignedDocument> signedDocumentList = repository.getList();

        if (signedDocumentList.size() == 0) {
            // Early return: with no documents, no adapter is set.
            recyclerView.setVisibility(View.GONE);
            cardView.setVisibility(View.VISIBLE);
            return;
        }

        cardView.setVisibility(View.GONE);
        recyclerView.setVisibility(View.VISIBLE);
        // A new adapter on each reload, so a just-signed document shows its new state.
        mAdapter = new SignedDocumentAdapter(signedDocumentList, this);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void fireAction(Object object, int actionType) {
        // 100 = add signature
        if (object instanceof SignedDocument && actionType == 100) {
            openSigningDialog((SignedDocument) object);
        }
    }

    public void openSigningDialog(final SignedDocument signedDocument) {
        final EditText signerName = new EditText(this);
        signerName.setHint(R.string.signer_name);
        final SignaturePadView signaturePad = new SignaturePadView(this);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(signerName);
        // 200 dp turned into pixels: at density 2.0 the pad is 400 px high; its width fills the
        // dialog.
        layout.addView(signaturePad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (200 * getResources().getDisplayMetrics().density)));

        new AlertDialog.Builder(this)
                .setTitle(R.string.menu_signing)
                .setMessage(signedDocument.realmGet$content())
                .setView(layout)
                .setPositiveButton(R.string.save, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Name and image are read at the click; nothing checks them, and an
                        // untouched pad still gives an all-white PNG.
                        sign(signedDocument, signerName.getText().toString(), signaturePad.getSignatureString());
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void sign(SignedDocument draft, String signerName, String signature) {
        Worker loggedWorker = SessionManager.getInstance().getLoggedWorker();
        SignedDocumentRepository repository = new SignedDocumentRepository(loggedWorker);

        // saveAndBroadcast writes an unmanaged copy back with copyToRealmOrUpdate
        SignedDocument signedDocument = repository.unbind(draft);
        signedDocument.realmSet$signer_name(signerName);
        signedDocument.realmSet$signature_str(signature);
        signedDocument.realmSet$signing_time_timestamp(TimeUtils.getCurrentTimestamp());
        signedDocument.realmSet$company(loggedWorker.realmGet$company());
        repository.saveAndBroadcast(signedDocument);
        LogHelper.d(TAG, "signed document uuid=" + signedDocument.realmGet$uuid());

        initOrReloadView();
    }

    /**
     * Plain drawing surface for the signature: strokes follow the finger, the result is a PNG.
     */
    public static class SignaturePadView extends View {
        /**
         * One path collects every stroke, and all strokes drawn stay until the view is discarded.
         */
        private final Path path = new Path();
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public SignaturePadView(Context context) {
            super(context);
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            // 4 dp stroke width in pixels: at density 3.0 it is 12 px.
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
            setBackgroundColor(Color.WHITE);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawPath(path, paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // ACTION_DOWN starts a new sub-path with moveTo, so separate strokes are not joined by
            // a line; ACTION_UP and other actions add nothing.
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                path.moveTo(event.getX(), event.getY());
            } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
                path.lineTo(event.getX(), event.getY());
            }
            // invalidate makes onDraw repaint the path; returning true claims the gesture so the
            // MOVE events keep coming.
            invalidate();
            return true;
        }

        public String getSignatureString() {
            // The bitmap has the view's current size, so this needs a laid-out pad; draw renders
            // the white background and the path.
            Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            draw(new Canvas(bitmap));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect; NO_WRAP gives one line of
            // Base64 with no line breaks.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            return Base64.encodeToString(stream.toByteArray(), Base64.NO_WRAP);
        }
    }
}
