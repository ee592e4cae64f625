package app.zalletix.a15673.model.modelWork.productList;

import app.zalletix.a15673.core.LoginState;
import android.content.Context;

import com.u1city.androidframe.common.text.f;

/**
 * Goods tags shared by the product screens.
 */
public class GoodsTagModelWork {
    private final Context context;

    public GoodsTagModelWork(Context context) {
        this.context = context;
    }

    /** The SVIP tag icon's url: the setting svipTagIconUrl, else the shop server's icon. */
    public String getSvipTagIconUrl() {
        String url = com.u1city.androidframe.common.c.b.b(context, "svipTagIconUrl");
        return f.c(url) ? LoginState.serverAddress() + "/img/svip_tag.png" : url;
    }
}
