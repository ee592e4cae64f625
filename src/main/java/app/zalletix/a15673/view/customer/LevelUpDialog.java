package app.zalletix.a15673.view.customer;

import android.app.AlertDialog;

import app.zalletix.a15673.model.javabean.customer.GiftBean;

import com.u1city.module.base.BaseActivity;

import java.util.List;

/**
 * The level-up dialog, listing the gifts of the level reached.
 */
public class LevelUpDialog {
    private final BaseActivity activity;
    private final int level;

    public LevelUpDialog(BaseActivity activity, int level) {
        this.activity = activity;
        this.level = level;
    }

    /** Shows the dialog with the gifts, or without any for null. */
    public void show(List<GiftBean> gifts) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(activity).setTitle("恭喜升级到 Lv." + level)
                .setPositiveButton("知道了", null);
        if (gifts != null) {
            String[] names = new String[gifts.size()];
            for (int i = 0; i < names.length; i++) {
                names[i] = gifts.get(i).getName();
            }
            dialog.setItems(names, null);
        }
        dialog.show();
    }
}
