/*
 * Shows a member-code dialog with a QR image, a bar-code image and a text, always through one
 * shared instance. Each show builds a fresh Dialog, and tapping its pay button closes that dialog
 * and then calls the caller's listener.
 */
package app.zalletix.a15673.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.TextView;

import app.zalletix.a15673.R;

import com.u1city.androidframe.common.text.f;

/**
 * The member code dialog: QR code, bar code and a text; its pay button hands on to the listener.
 */
public class MemberCodeDialog {
    private static final MemberCodeDialog INSTANCE = new MemberCodeDialog();

    public interface OnPayListener {
        void onPayListener();
    }

    public static MemberCodeDialog getInstance() {
        return INSTANCE;
    }

    public void show(Activity activity, String qrCodeUrl, String barCodeUrl, String text, final OnPayListener listener) {
        final Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_member_code);
        com.u1city.androidframe.Component.imageLoader.a_2.a().a(qrCodeUrl, (ImageView) dialog.findViewById(R.id.iv_member_qr_code));
        com.u1city.androidframe.Component.imageLoader.a_2.a().a(barCodeUrl, (ImageView) dialog.findViewById(R.id.iv_member_bar_code));
        f.a((TextView) dialog.findViewById(R.id.tv_member_code_text), text);
        // Dismissing comes first, so the dialog is already gone when the listener starts its next
        // screen; the listener is called without a check and must not be null.
        dialog.findViewById(R.id.btn_member_code_pay).setOnClickListener(v -> {
            dialog.dismiss();
            listener.onPayListener();
        });
        dialog.show();
    }
}
