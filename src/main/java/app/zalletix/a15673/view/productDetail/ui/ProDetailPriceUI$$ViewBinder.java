/*
 * Wires the price panel's layout views into the fields of a ProDetailPriceUI and clears them
 * again. bind looks up each id in the source through the ButterKnife finder, casts the view to the
 * field's type and stores it on the target. Two views also get click listeners that forward to
 * target.onViewClick. unbind only nulls the fields, so it belongs after bind. The fields are
 * written directly, so they must stay non-private and in the same package.
 */
package app.zalletix.a15673.view.productDetail.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15673.R;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Generic on T, so one binder serves ProDetailPriceUI and any subclass, with each field access
 * checked at compile time.
 */
public class ProDetailPriceUI$$ViewBinder<T extends ProDetailPriceUI> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required: if the layout lacks any of these ids, binding fails through the
   * finder, with the quoted description in the error, rather than leaving a null field. Keep each
   * description naming the field or method it serves.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pro_groups_price_tv, "field 'proGroupsPriceTv'");
    target.proGroupsPriceTv = finder.castView(view, R.id.pro_groups_price_tv, "field 'proGroupsPriceTv'");
    view = finder.findRequiredView(source, R.id.pro_group_label_ll, "field 'proGroupLabelLl'");
    target.proGroupLabelLl = finder.castView(view, R.id.pro_group_label_ll, "field 'proGroupLabelLl'");
    view = finder.findRequiredView(source, R.id.tv_rmb, "field 'tvRmb'");
    target.tvRmb = finder.castView(view, R.id.tv_rmb, "field 'tvRmb'");
    view = finder.findRequiredView(source, R.id.tv_pro_current_price_low, "field 'tvProCurrentPriceLow'");
    target.tvProCurrentPriceLow = finder.castView(view, R.id.tv_pro_current_price_low, "field 'tvProCurrentPriceLow'");
    view = finder.findRequiredView(source, R.id.tv_pro_current_price_high, "field 'tvProCurrentPriceHigh'");
    target.tvProCurrentPriceHigh = finder.castView(view, R.id.tv_pro_current_price_high, "field 'tvProCurrentPriceHigh'");
    view = finder.findRequiredView(source, R.id.tv_pro_original_price, "field 'tvProOriginalPrice'");
    target.tvProOriginalPrice = finder.castView(view, R.id.tv_pro_original_price, "field 'tvProOriginalPrice'");
    view = finder.findRequiredView(source, R.id.tv_level_name, "field 'tvLevelName'");
    target.tvLevelName = finder.castView(view, R.id.tv_level_name, "field 'tvLevelName'");
    // This id both fills a field and takes a click handler, so its description names both. The
    // listener below is attached to this view before the next lookup reassigns view.
    view = finder.findRequiredView(source, R.id.tv_svip_label, "field 'tvSvipLabel' and method 'onViewClick'");
    target.tvSvipLabel = finder.castView(view, R.id.tv_svip_label, "field 'tvSvipLabel'");
    // The debouncing listener drops a repeat click that arrives before the previous one is done,
    // so a rapid double tap reaches onViewClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClick(clicked);
        }
      });
    view = finder.findRequiredView(source, R.id.ll_svip_label, "field 'llSvipLabel'");
    target.llSvipLabel = finder.castView(view, R.id.ll_svip_label, "field 'llSvipLabel'");
    view = finder.findRequiredView(source, R.id.iv_svip_label, "field 'ivSvipLabel'");
    target.ivSvipLabel = finder.castView(view, R.id.iv_svip_label, "field 'ivSvipLabel'");
    view = finder.findRequiredView(source, R.id.iv_svip_ad_label, "field 'ivSvipAdLabel'");
    target.ivSvipAdLabel = finder.castView(view, R.id.iv_svip_ad_label, "field 'ivSvipAdLabel'");
    view = finder.findRequiredView(source, R.id.tv_svip_ad_label, "field 'tvSvipAdLabel'");
    target.tvSvipAdLabel = finder.castView(view, R.id.tv_svip_ad_label, "field 'tvSvipAdLabel'");
    view = finder.findRequiredView(source, R.id.tv_long_original_price, "field 'tvLongOriginalPrice'");
    target.tvLongOriginalPrice = finder.castView(view, R.id.tv_long_original_price, "field 'tvLongOriginalPrice'");
    view = finder.findRequiredView(source, R.id.sale_num_label_tv, "field 'saleNumLabelTv'");
    target.saleNumLabelTv = finder.castView(view, R.id.sale_num_label_tv, "field 'saleNumLabelTv'");
    view = finder.findRequiredView(source, R.id.market_price_tv, "field 'marketPriceTv'");
    target.marketPriceTv = finder.castView(view, R.id.market_price_tv, "field 'marketPriceTv'");
    view = finder.findRequiredView(source, R.id.has_market_sale_num_tv, "field 'hasMarketSaleNumTv'");
    target.hasMarketSaleNumTv = finder.castView(view, R.id.has_market_sale_num_tv, "field 'hasMarketSaleNumTv'");
    view = finder.findRequiredView(source, R.id.market_price_rl, "field 'marketPriceRl'");
    target.marketPriceRl = finder.castView(view, R.id.market_price_rl, "field 'marketPriceRl'");
    view = finder.findRequiredView(source, R.id.ll_long_price, "field 'llLongPrice'");
    target.llLongPrice = finder.castView(view, R.id.ll_long_price, "field 'llLongPrice'");
    view = finder.findRequiredView(source, R.id.pro_group_tips_info_tv, "field 'proGroupTipsInfoTv'");
    target.proGroupTipsInfoTv = finder.castView(view, R.id.pro_group_tips_info_tv, "field 'proGroupTipsInfoTv'");
    view = finder.findRequiredView(source, R.id.view_price_divide, "field 'viewPriceDivide'");
    // The divider's field is a plain View, so the found view is stored without a cast.
    target.viewPriceDivide = view;
    view = finder.findRequiredView(source, R.id.rl_group, "field 'rlGroup'");
    target.rlGroup = finder.castView(view, R.id.rl_group, "field 'rlGroup'");
    view = finder.findRequiredView(source, R.id.price_discuss_tv, "field 'priceDiscussTv'");
    target.priceDiscussTv = finder.castView(view, R.id.price_discuss_tv, "field 'priceDiscussTv'");
    view = finder.findRequiredView(source, R.id.tv_member_current_price_low, "field 'tvSuperMemberPriceLow'");
    target.tvSuperMemberPriceLow = finder.castView(view, R.id.tv_member_current_price_low, "field 'tvSuperMemberPriceLow'");
    view = finder.findRequiredView(source, R.id.tv_member_current_price_high, "field 'tvSuperMemberPriceHigh'");
    target.tvSuperMemberPriceHigh = finder.castView(view, R.id.tv_member_current_price_high, "field 'tvSuperMemberPriceHigh'");
    view = finder.findRequiredView(source, R.id.tv_super_member_hint, "field 'tvSuperMemberHint'");
    target.tvSuperMemberHint = finder.castView(view, R.id.tv_super_member_hint, "field 'tvSuperMemberHint'");
    // ll_super_member has no field on the target. It is looked up only to attach the click
    // listener, and ProDetailPriceUI finds it again by id when it sets its visibility.
    view = finder.findRequiredView(source, R.id.ll_super_member, "method 'onViewClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View clicked) {
          target.onViewClick(clicked);
        }
      });
  }

  /**
   * Clears the twenty-five bound fields so the target holds no view references. The listeners set
   * in bind stay on their views and still point at the target.
   */
  @Override
  public void unbind(T target) {
    target.proGroupsPriceTv = null;
    target.proGroupLabelLl = null;
    target.tvRmb = null;
    target.tvProCurrentPriceLow = null;
    target.tvProCurrentPriceHigh = null;
    target.tvProOriginalPrice = null;
    target.tvLevelName = null;
    target.tvSvipLabel = null;
    target.llSvipLabel = null;
    target.ivSvipLabel = null;
    target.ivSvipAdLabel = null;
    target.tvSvipAdLabel = null;
    target.tvLongOriginalPrice = null;
    target.saleNumLabelTv = null;
    target.marketPriceTv = null;
    target.hasMarketSaleNumTv = null;
    target.marketPriceRl = null;
    target.llLongPrice = null;
    target.proGroupTipsInfoTv = null;
    target.viewPriceDivide = null;
    target.rlGroup = null;
    target.priceDiscussTv = null;
    target.tvSuperMemberPriceLow = null;
    target.tvSuperMemberPriceHigh = null;
    target.tvSuperMemberHint = null;
  }
}
