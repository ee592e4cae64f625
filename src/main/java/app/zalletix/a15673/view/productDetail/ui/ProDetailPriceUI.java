/*
 * Shows the price block of a product detail page as a FrameLayout that inflates its own layout,
 * binds its views and stays hidden until data arrives. setUIData is the single entry point. From
 * one ProDetailBean it picks either a price-label layout or a normal or group-buy price layout,
 * plus an optional super-member price or label row. It calls checkPrice, memberPriceFormat and
 * priceFormatShow in a fixed order, and later steps override visibilities set by earlier ones.
 * Taps on the super-member views reach onViewClick.
 */
package app.zalletix.a15673.view.productDetail.ui;

import android.content.Context;
import android.graphics.Paint;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.zalletix.a15673.R;
import app.zalletix.a15673.center.Navigator;
import app.zalletix.a15673.model.javabean.productDetail.ProDetailBean;
import app.zalletix.a15673.model.modelWork.productList.GoodsTagModelWork;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.u1city.androidframe.common.e.a_2;
import com.u1city.androidframe.common.text.e;
import com.u1city.androidframe.common.text.f;

/**
 * 产品详细页，价格展示部分ui封装
 */

public class ProDetailPriceUI extends FrameLayout{
    /**
     * Bound fields are package-private so the binder in this package can assign them; making one
     * private breaks binding.
     */
    @Bind(R.id.tv_rmb)
    TextView tvRmb;
    @Bind(R.id.tv_pro_current_price_low)
    TextView tvProCurrentPriceLow;
    @Bind(R.id.tv_pro_current_price_high)
    TextView tvProCurrentPriceHigh;
    @Bind(R.id.tv_pro_original_price)
    TextView tvProOriginalPrice;
    @Bind(R.id.pro_groups_price_tv)
    TextView proGroupsPriceTv;
    @Bind(R.id.pro_group_label_ll)
    LinearLayout proGroupLabelLl;
    @Bind(R.id.tv_level_name)
    TextView tvLevelName;
    @Bind(R.id.iv_svip_ad_label)
    ImageView ivSvipAdLabel;
    @Bind(R.id.iv_svip_label)
    ImageView ivSvipLabel;
    @Bind(R.id.ll_svip_label)
    LinearLayout llSvipLabel;
    @Bind(R.id.tv_svip_ad_label)
    TextView tvSvipAdLabel;
    @Bind(R.id.tv_svip_label)
    TextView tvSvipLabel;
    @Bind(R.id.market_price_tv)
    TextView marketPriceTv;
    @Bind(R.id.has_market_sale_num_tv)
    TextView hasMarketSaleNumTv;
    @Bind(R.id.market_price_rl)
    LinearLayout marketPriceRl;
    @Bind(R.id.ll_long_price)
    LinearLayout llLongPrice;
    @Bind(R.id.sale_num_label_tv)
    TextView saleNumLabelTv;
    @Bind(R.id.pro_group_tips_info_tv)
    TextView proGroupTipsInfoTv;
    @Bind(R.id.tv_long_original_price)
    TextView tvLongOriginalPrice;
    @Bind(R.id.view_price_divide)
    View viewPriceDivide;
    @Bind(R.id.rl_group)
    RelativeLayout rlGroup;
    @Bind(R.id.price_discuss_tv)
    TextView priceDiscussTv;
    @Bind(R.id.tv_member_current_price_low)
    TextView tvSuperMemberPriceLow;
    @Bind(R.id.tv_member_current_price_high)
    TextView tvSuperMemberPriceHigh;
    @Bind(R.id.tv_super_member_hint)
    TextView tvSuperMemberHint;

    private boolean isSectionPrice = false;
    private GoodsTagModelWork goodsTagModelWork;   //商品标签通用modelwork

    /**
     * Kept for the a_2.a size calls and for Navigator.toPrivileges in onViewClick.
     */
    private Context context;


    public ProDetailPriceUI(Context context) {
        this(context, null);
    }

    public ProDetailPriceUI(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProDetailPriceUI(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        // The layout must be inflated into this view before ButterKnife.bind, and binding must
        // finish before initView touches the two strike-through views.
        inflate(context, R.layout.pro_detail_price_view, this);
        ButterKnife.bind(this,this);

        initView();

        // Starts hidden; only a non-null bean passed to setUIData makes it visible.
        setVisibility(GONE);

        // Must exist before the first setUIData call, which reads
        // goodsTagModelWork.getSvipTagIconUrl() for the SVIP icons.
        goodsTagModelWork = new GoodsTagModelWork(context);
    }

    /**
     * 初始化视图（一些操作在这里初始化）
     */
    private void initView() {
        //有划除线
        tvProOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // setFlags replaces the paint's flags rather than adding to them, so strike-through and
        // anti-aliasing are combined into one value.
        tvLongOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
    }

    //提供外部数据源
    public void setUIData(ProDetailBean p) {
        // Null hides the whole panel and leaves every child view as the previous call set it.
        if(p==null){
            setVisibility(GONE);
        }else{
            setVisibility(VISIBLE);

            //针对添加市场价、已售出件数
            if(!f.c(p.getMemberPriceLabel())){
                // When a price label is present, it replaces the price display. The group row and
                // divider hide, and only the label and sale count show. Colours, prices, group
                // tips and the super-member row are skipped, so those views keep whatever an
                // earlier call left.
                rlGroup.setVisibility(GONE);

                //添加标签
                marketPriceRl.setVisibility(VISIBLE);
                marketPriceTv.setVisibility(View.GONE);
                priceDiscussTv.setVisibility(VISIBLE);
                f.a(priceDiscussTv,p.getMemberPriceLabel());
                viewPriceDivide.setVisibility(GONE);
                marketPriceRl.setPadding(a_2.a(context,15),a_2.a(context,20),a_2.a(context,15),0);
                hasMarketSaleNumTv.setText(String.format("已售：%s 件", p.getSaleNum() + ""));

            }else{
                // The condition (isPromotion == 1, f.c(groupActivityId), isPreSale == 0) is
                // repeated three more times below. Change all four together or the row, divider and
                // padding fall out of step.
                rlGroup.setVisibility( p.getIsPromotion() == 1 && f.c(p.getGroupActivityId()) && p.getIsPreSale() == 0  ? GONE : View.VISIBLE);
                viewPriceDivide.setVisibility( p.getIsPromotion() == 1 && f.c(p.getGroupActivityId()) && p.getIsPreSale() == 0  ? GONE : View.VISIBLE);

                //设置内容颜色
                tvProCurrentPriceLow.setTextColor(p.isSVIPMember() ? getResources().getColor(R.color.dark_text_color) : getResources().getColor(R.color.main_color));
                tvProCurrentPriceHigh.setTextColor(p.isSVIPMember() ? getResources().getColor(R.color.dark_text_color) : getResources().getColor(R.color.main_color));
                tvRmb.setTextColor(p.isSVIPMember() ? getResources().getColor(R.color.dark_text_color) : getResources().getColor(R.color.main_color));

                if(p.getIsPromotion() == 1 && f.c(p.getGroupActivityId()) && p.getIsPreSale() == 0){
                    // Top padding of the market row is 15 when the promotion/group/pre-sale
                    // condition holds and 10 otherwise; the label branch uses 20.
                    marketPriceRl.setPadding(a_2.a(context, 15), a_2.a(context, 15), a_2.a(context, 15), 0);
                }else{
                    marketPriceRl.setPadding(a_2.a(context, 15), a_2.a(context, 10), a_2.a(context, 15), 0);
                }

                // checkPrice sets both strike-through prices first, and the branches below
                // override tvProOriginalPrice and tvLongOriginalPrice. Moving this call later
                // would undo those overrides.
                checkPrice(p);
                // When f.c(marketPrice) is true, the regular price moves to the long row with the
                // sale count beside it. The market row stays hidden unless the group condition
                // re-shows it holding only the sale count.
                if (f.c(p.getMarketPrice())) {
                    marketPriceRl.setVisibility(GONE);
                    tvProOriginalPrice.setVisibility(GONE);
                    llLongPrice.setVisibility(VISIBLE);

                    priceFormatShow(tvLongOriginalPrice, p.getPrice());
                    saleNumLabelTv.setVisibility(VISIBLE);
                    saleNumLabelTv.setText(String.format("已售: %s 件", p.getSaleNum() + ""));

                    if(p.getIsPromotion() == 1 && f.c(p.getGroupActivityId()) && p.getIsPreSale() == 0){
                        marketPriceRl.setVisibility(View.VISIBLE);
                        marketPriceTv.setVisibility(View.GONE);
                        hasMarketSaleNumTv.setText(String.format("已售：%s 件", p.getSaleNum() + ""));
                    }
                }else{
                    marketPriceRl.setVisibility(VISIBLE);
                    tvProOriginalPrice.setVisibility(f.c(p.getPrice()) || f.a(p.getMemberPrice(), p.getPrice()) ? GONE : VISIBLE);

                    // Outside a group buy, the original price goes in the short row. In a group
                    // buy it goes in the long row, and its visibility compares groupPrice, not
                    // memberPrice, with price.
                    if (f.c(p.getGroupActivityId())) {
                        llLongPrice.setVisibility(GONE);
                        priceFormatShow(tvProOriginalPrice, p.getPrice());
                    } else {
                        llLongPrice.setVisibility(VISIBLE);
                        tvProOriginalPrice.setVisibility(GONE);

                        tvLongOriginalPrice.setVisibility(f.c(p.getPrice()) || f.a(p.getGroupPrice(), p.getPrice()) ? GONE : VISIBLE);

                        priceFormatShow(tvLongOriginalPrice, p.getPrice());
                    }
                    marketPriceTv.setText(String.format("市场价: ¥%s", p.getMarketPrice()));

                    hasMarketSaleNumTv.setText(String.format("已售：%s 件", p.getSaleNum() + ""));
                }

                if (f.c(p.getGroupActivityId())) {
                    // Non-group case: the current price is the member price. Visibility of the
                    // level name is finally settled by the price comparison below.
                    proGroupLabelLl.setVisibility(GONE);
                    proGroupTipsInfoTv.setVisibility(GONE);
                    tvLevelName.setVisibility(p.isSVIPMember() ? View.GONE : View.VISIBLE);
                    memberPriceFormat(p.getMemberPrice());
                    tvLevelName.setText(p.getLevelName());
                    if(f.a(p.getMemberPrice(), p.getPrice())){
                        tvLevelName.setVisibility(View.GONE);
                    }else{
                        tvLevelName.setVisibility(p.isSVIPMember() ? View.GONE : View.VISIBLE);
                    }
                } else {
                    // Group buy: the current price shows the group price, the level name hides,
                    // and the label shows the group size, e.g. groupNum 3 gives "3人".
                    tvLevelName.setVisibility(GONE);
                    proGroupLabelLl.setVisibility(VISIBLE);
                    proGroupTipsInfoTv.setVisibility(VISIBLE);
                    proGroupsPriceTv.setText(String.format("%s人", p.getGroupNum()));

                    memberPriceFormat(p.getGroupPrice());
                    // Both coloured parts start empty, so when f.c(groupTips) is true the fixed
                    // fragments still show, with zero-length parts between them.
                    String payAfterSucces = "", invite = "";
                    String payTips = p.getGroupTips();
                    if(!f.c(payTips)){
                        payAfterSucces = f.b("支付成功后", "邀请", payTips);
                        // With surplusNum 0 the invite part is taken from groupTips via f.b;
                        // otherwise it is the remaining count, e.g. surplusNum 2 gives "2人".
                        if(p.getSurplusNum() == 0){
                            invite = f.b("邀请", "参团", payTips);
                        }else{
                            invite = p.getSurplusNum() + "人";
                        }
                    }
                    // setText resets the line before the appends, so repeated setUIData calls
                    // don't pile up text. Each coloured part is passed to e.a with main_color and
                    // the range 0 to its length.
                    proGroupTipsInfoTv.setText("支付成功后", TextView.BufferType.EDITABLE);
                    proGroupTipsInfoTv.append(e.a(payAfterSucces, getResources().getColor(R.color.main_color), 0, payAfterSucces.length()));
                    proGroupTipsInfoTv.append("邀请");
                    proGroupTipsInfoTv.append(e.a(invite, getResources().getColor(R.color.main_color), 0, invite.length()));
                    proGroupTipsInfoTv.append("参团，人数不足将退款");
                }

                // ll_super_member has no bound field, so it is found by id. It shows whenever
                // f.c(svipPrice) is false, for members and non-members alike.
                findViewById(R.id.ll_super_member).setVisibility(f.c(p.getSvipPrice()) ? View.GONE : View.VISIBLE);
                //非超级会员且有超级会员价格时，显示超级会员价格和广告标签
                if (!p.isSVIPMember() && !f.c(p.getSvipPrice())) { //非超级会员
                    // This overrides the divider visibility set earlier in this method. It also
                    // hides the member's own SVIP label in favour of the advert label and icon;
                    // the icon URL comes from goodsTagModelWork, with ic_vip passed alongside.
                    viewPriceDivide.setVisibility(GONE);
                    llSvipLabel.setVisibility(GONE);

                    f.a(tvSvipAdLabel, p.getSvipLabel());
                    com.u1city.androidframe.Component.imageLoader.a_2.a().a(goodsTagModelWork.getSvipTagIconUrl(), R.drawable.ic_vip, ivSvipAdLabel);

                    //设置显示超级会员价格
                    if(p.getSvipPrice().contains("~")){    //区间价格
                        // Range example: svipPrice "12.50~15.00" gives lowPrice "¥12.50~" with
                        // range 4 to 6, covering "50" but not the trailing "~", and highPrice
                        // "¥15.00" with range 4 to 6. Without a ".", indexOf returns -1, so the
                        // range starts at 0.
                        tvSuperMemberPriceHigh.setVisibility(View.VISIBLE);
                        String lowPrice = "¥" + p.getSvipPrice().split("~")[0] + "~";
                        String highPrice = "¥" + p.getSvipPrice().split("~")[1];
                        tvSuperMemberPriceLow.setText(e.b(new SpannableStringBuilder(lowPrice), a_2.a(context, 10), lowPrice.indexOf(".") + 1, lowPrice.length() - 1));
                        tvSuperMemberPriceHigh.setText(e.b(new SpannableStringBuilder(highPrice), a_2.a(context, 10), highPrice.indexOf(".") + 1, highPrice.length()));
                    }else{
                        tvSuperMemberPriceHigh.setVisibility(View.GONE);
                        String price = "¥" + p.getSvipPrice();
                        tvSuperMemberPriceLow.setText(e.b(new SpannableStringBuilder(price), a_2.a(context, 10), price.indexOf(".") + 1, price.length()));
                    }
                    // The summary hides when f.c(svipSummary) is true. Both padding calls below
                    // set the same 10/10/0/10 values, so the price block's padding does not depend
                    // on the summary.
                    tvSuperMemberHint.setVisibility(f.c(p.getSvipSummary()) ? View.GONE : View.VISIBLE);
                    if(f.c(p.getSvipSummary())) {
                        findViewById(R.id.ll_super_member_price).setPadding(a_2.a(context, 10), a_2.a(context, 10), 0, a_2.a(context, 10));
                    }else{
                        findViewById(R.id.ll_super_member_price).setPadding(a_2.a(context, 10), a_2.a(context, 10), 0, a_2.a(context, 10));
                    }
                    f.a(tvSuperMemberHint,p.getSvipSummary());
                }else{
                    // Reached when the user is an SVIP member or f.c(svipPrice) is true; the
                    // member's own label row shows only for members.
                    llSvipLabel.setVisibility(p.isSVIPMember() ? View.VISIBLE : View.GONE);
                    f.a(tvSvipLabel, p.getSvipLabel());
                    com.u1city.androidframe.Component.imageLoader.a_2.a().a(goodsTagModelWork.getSvipTagIconUrl(), R.drawable.ic_vip, ivSvipLabel);
                }
            }
        }

    }

    /**
     * 根据会员价与原价的比较结果隐藏或显示划线价
     */
    private void checkPrice(ProDetailBean p) {
        // When f.a(memberPrice, price) is true, both strike-through prices hide; otherwise both
        // show, and setUIData may hide one afterwards.
        if(f.a(p.getMemberPrice(), p.getPrice())){
            tvProOriginalPrice.setVisibility(View.GONE);
            tvLongOriginalPrice.setVisibility(View.GONE);
        }else{
            tvProOriginalPrice.setVisibility(View.VISIBLE);
            tvLongOriginalPrice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both the SVIP label and the super-member block lead to the same
     * Navigator.toPrivileges(context) call.
     */
    @OnClick({R.id.tv_svip_label, R.id.ll_super_member})
    public void onViewClick(View view){
        switch (view.getId()) {
            case R.id.tv_svip_label:
            case R.id.ll_super_member:
                Navigator.toPrivileges(context);
                break;
        }

    }

    /**
     * 设置划线价格
     */
    private void priceFormatShow(TextView tv, String price) {
        // Puts a space after the sign, e.g. "12.00" shows as "¥ 12.00", unlike the super-member
        // prices, which have none.
        tv.setText(String.format("¥ %s", price));
    }

    /**
     * For a "~" range, this splits the price into low and high halves and shows the high view; for
     * a single price it hides the high view. E.g. "12.50~15.00" gives "12.50~" with range 3 to 5
     * and "15.00" with range 3 to 5; "9.9" gives range 2 to 3.
     */
    private void memberPriceFormat(String memberPrice){
        if (!f.c(memberPrice)) {
            if(memberPrice.contains("~")){    //区间价格
                tvProCurrentPriceHigh.setVisibility(View.VISIBLE);
                String lowPrice = memberPrice.split("~")[0] + "~";
                String highPrice = memberPrice.split("~")[1];
                tvProCurrentPriceLow.setText(e.b(new SpannableStringBuilder(lowPrice), a_2.a(context, 14), lowPrice.indexOf(".") + 1, lowPrice.length() - 1));
                tvProCurrentPriceHigh.setText(e.b(new SpannableStringBuilder(highPrice), a_2.a(context, 14), highPrice.indexOf(".") + 1, highPrice.length()));
            }else{
                tvProCurrentPriceHigh.setVisibility(View.GONE);
                tvProCurrentPriceLow.setText(e.b(new SpannableStringBuilder(memberPrice), a_2.a(context, 14), memberPrice.indexOf(".") + 1, memberPrice.length()));
            }
        } else {
            // When f.c(memberPrice) is true, the low view shows "0.00" and the high view keeps its
            // previous visibility.
            tvProCurrentPriceLow.setText("0.00");
        }
    }

}
