/*
 * Tests the price block ProDetailPriceUI in two ways: inside ProductDetailActivity loaded from the
 * test server for a customer and item, and alone on a bare Activity fed a ProDetailBean parsed
 * from JSON fields. The marked helper turns size and colour spans into bracket marks so styled
 * prices compare as plain strings, such as "29.[90]" where the cents carry a size span. click
 * checks that a super member element leads to MyPrivilegeActivity.
 */
package app.zalletix.a15673.view.productDetail.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;

import app.zalletix.a15673.AppTest;
import app.zalletix.a15673.R;
import app.zalletix.a15673.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15673.view.customer.MyPrivilegeActivity;
import app.zalletix.a15673.view.productDetail.ProductDetailActivity;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProDetailPriceUITest extends AppTest {
    /**
     * BASE ends with ", " so tests append further fields; its price 19.90 and saleNum 12 show up
     * as the original price and "已售: 12 件".
     */
    private static final String BASE = "price: '19.90', saleNum: 12, levelName: '银卡会员', ";
    private static final String TIPS = "支付成功后24小时内邀请2人参团，人数不足将退款";

    /** The block on a screen of its own, given the prices as JSON fields. */
    private ProDetailPriceUI ui(String fields) {
        Activity screen = start(Activity.class, new Intent());
        ProDetailPriceUI ui = new ProDetailPriceUI(screen);
        screen.setContentView(ui);
        // A null argument passes null to setUIData, the case in which the block is GONE.
        ui.setUIData(fields == null ? null : new Gson().fromJson("{" + fields + "}", ProDetailBean.class));
        return ui;
    }

    /** The product screen as the app starts it for the customer, once its block shows the server's prices. */
    private ViewGroup product(String customerId, String localItemId) {
        login("{customerId: '" + customerId + "'}");
        Activity screen = start(ProductDetailActivity.class, new Intent().putExtra("localItemId", localItemId));
        ViewGroup content = (ViewGroup) screen.findViewById(android.R.id.content);
        // The first child of content is the block's root; the wait ends once it turns VISIBLE
        // after the server data is applied.
        await(() -> content.getChildAt(0).getVisibility() == View.VISIBLE);
        return content;
    }

    /** The text with each span's part in brackets: [..] size spans, {..} colour spans. */
    private static String marked(View ui, int id) {
        Spanned text = (Spanned) tv(ui, id).getText();
        StringBuilder marked = new StringBuilder(text);
        Object[] spans = text.getSpans(0, text.length(), Object.class);
        // Spans are sorted by start, last first, so inserting marks at later offsets keeps earlier
        // offsets valid; for "29.90" with a size span on 3..5, "]" goes in at 5 and then "[" at 3,
        // giving "29.[90]".
        Arrays.sort(spans, (a, b) -> text.getSpanStart(b) - text.getSpanStart(a));
        for (Object span : spans) {
            boolean size = span instanceof AbsoluteSizeSpan;
            // Span types other than size and colour are left unmarked.
            if (size || span instanceof ForegroundColorSpan) {
                marked.insert(text.getSpanEnd(span), size ? "]" : "}").insert(text.getSpanStart(span), size ? "[" : "{");
            }
        }
        return marked.toString();
    }

    private void click(View ui, int id) {
        ui.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Each click must start MyPrivilegeActivity, or started fails.
        started(MyPrivilegeActivity.class);
    }

    @Test
    public void showsTheProductsPricesFromTheServer() {
        View ui = product("1001", "302");
        assertTrue(shown(ui, R.id.rl_group));
        assertEquals("29.[90]", marked(ui, R.id.tv_pro_current_price_low));
        // The span lookup over 0..4 catches the cents span starting at offset 3, whose size is 14.
        assertEquals(14, ((Spanned) tv(ui, R.id.tv_pro_current_price_low).getText()).getSpans(0, 4, AbsoluteSizeSpan.class)[0].getSize());
        assertFalse(shown(ui, R.id.tv_pro_current_price_high));
        assertTrue(shown(ui, R.id.tv_pro_original_price) && shown(ui, R.id.market_price_rl) && !shown(ui, R.id.ll_long_price));
        assertEquals("¥ 39.90", tv(ui, R.id.tv_pro_original_price).getText().toString());
        // The original price is crossed out through the paint's strike-through flag.
        assertTrue((tv(ui, R.id.tv_pro_original_price).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals("市场价: ¥49.00", tv(ui, R.id.market_price_tv).getText().toString());
        assertEquals("已售：86 件", tv(ui, R.id.has_market_sale_num_tv).getText().toString());
        assertTrue(shown(ui, R.id.tv_level_name));
        assertEquals("银卡会员", tv(ui, R.id.tv_level_name).getText().toString());
    }

    @Test
    public void showsRangeEqualPriceNoMarketAndLabel() {
        ProDetailPriceUI range = ui(BASE + "memberPrice: '9.90~19.90', marketPrice: '25.00'");
        // A range splits at "~": the low view shows "9.90~" and the high view "19.90", each with
        // its cents sized.
        assertEquals("9.[90]~ 19.[90]", marked(range, R.id.tv_pro_current_price_low) + " " + marked(range, R.id.tv_pro_current_price_high));
        assertTrue(shown(range, R.id.tv_pro_current_price_high));
        // Price '19.9' and member price '19.90' count as equal here, so no original price is
        // shown.
        ProDetailPriceUI equal = ui("price: '19.9', memberPrice: '19.90', marketPrice: '25.00', levelName: '银卡会员'");
        assertFalse(shown(equal, R.id.tv_pro_original_price));
        ProDetailPriceUI noMarket = ui(BASE + "memberPrice: '9.90'");
        // Without a market price the original price moves to the long price row, and the sale
        // label uses a half-width colon, unlike "已售：86 件" from the server.
        assertTrue(shown(noMarket, R.id.ll_long_price) && shown(noMarket, R.id.tv_long_original_price) && !shown(noMarket, R.id.market_price_rl));
        assertEquals("¥ 19.90", tv(noMarket, R.id.tv_long_original_price).getText().toString());
        assertEquals("已售: 12 件", tv(noMarket, R.id.sale_num_label_tv).getText().toString());
        ProDetailPriceUI label = ui(BASE + "memberPrice: '9.90', memberPriceLabel: '到店询价'");
        // A member price label hides the price group and shows the label instead.
        assertTrue(!shown(label, R.id.rl_group) && shown(label, R.id.price_discuss_tv));
        assertEquals("到店询价", tv(label, R.id.price_discuss_tv).getText().toString());
        // Passing null to a block already filled hides it as well.
        label.setUIData(null);
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.GONE, ui(null).getVisibility());
    }

    @Test
    public void showsGroupSizeAndColouredTips() {
        View ui = product("1001", "301");
        assertEquals("8.[90]", marked(ui, R.id.tv_pro_current_price_low));
        assertEquals("3人", tv(ui, R.id.pro_groups_price_tv).getText().toString());
        assertEquals(TIPS, tv(ui, R.id.pro_group_tips_info_tv).getText().toString());
        assertEquals("支付成功后{24小时内}邀请{2人}参团，人数不足将退款", marked(ui, R.id.pro_group_tips_info_tv));
        String group = BASE + "memberPrice: '9.90', marketPrice: '25.00', groupActivityId: '71', groupPrice: '8.90', groupNum: 3, groupTips: '" + TIPS + "'";
        // With surplusNum 1 the coloured count in the tips reads 1人 instead of the 2人 from the
        // server's item.
        assertEquals("支付成功后{24小时内}邀请{1人}参团，人数不足将退款", marked(ui(group + ", surplusNum: 1"), R.id.pro_group_tips_info_tv));
        // With empty groupTips the text is still built, without the time and count parts.
        assertEquals("支付成功后邀请参团，人数不足将退款", tv(ui(group.replace(TIPS, "")), R.id.pro_group_tips_info_tv).getText().toString());
    }

    @Test
    public void showsSuperMemberPriceOrLabelLeadingToPrivileges() {
        View ui = product("1001", "302");
        assertTrue(shown(ui, R.id.ll_super_member) && !shown(ui, R.id.ll_svip_label) && !shown(ui, R.id.tv_member_current_price_high));
        assertEquals("¥25.[90]", marked(ui, R.id.tv_member_current_price_low));
        assertEquals("超级会员价", tv(ui, R.id.tv_svip_ad_label).getText().toString());
        assertTrue(shown(ui, R.id.tv_super_member_hint));
        // For item 302 the current price 29.90 less the super member price 25.90 gives the 4 in
        // this hint.
        assertEquals("开通超级会员再省4元", tv(ui, R.id.tv_super_member_hint).getText().toString());
        click(ui, R.id.ll_super_member);
        // Customer 1002 sees the super member label row for the same item instead of the price
        // row.
        View member = product("1002", "302");
        assertTrue(shown(member, R.id.ll_svip_label));
        assertEquals("超级会员价", tv(member, R.id.tv_svip_label).getText().toString());
        click(member, R.id.tv_svip_label);
        ProDetailPriceUI range = ui(BASE + "memberPrice: '9.90', marketPrice: '25.00', svipLabel: '超级会员价', svipPrice: '7.90~15.90'");
        assertEquals("¥7.[90]~ ¥15.[90]", marked(range, R.id.tv_member_current_price_low) + " " + marked(range, R.id.tv_member_current_price_high));
    }
}
