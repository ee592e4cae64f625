/*
 * Renders a customer's member page from a NewCustomerMineInfoBean and sends taps on that page to
 * other screens. getData either asks MeFragmentPresenter for fresh data or, when offline, parses
 * the JSON cached in Store and passes it to loadMineInfo, the MeFragmentContract.View method that
 * renders a response. loadMineInfo switches between a black-card (SVIP) header and a normal
 * header, fills order badges, coupon counts, wallet and level rows, saves the guider through
 * setGuider and may open a level-up gift dialog. Reloads come from lazy loading, the fragment
 * becoming unhidden, three broadcast actions and MeRefreshEvent on EventBus. A touch listener on
 * the scroll view enlarges both header images while the page is pulled down at its top, and
 * animates them back on release.
 */
package app.zalletix.a15673.view.customer.member;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.zalletix.a15673.R;
import app.zalletix.a15673.a.ShopApi;
import app.zalletix.a15673.base.LdyBaseMvpFragment;
import app.zalletix.a15673.center.Navigator;
import app.zalletix.a15673.center.SharePlatforms;
import app.zalletix.a15673.core.App;
import app.zalletix.a15673.core.LoginState;
import app.zalletix.a15673.core.Store;
import app.zalletix.a15673.model.a.MeRefreshEvent;
import app.zalletix.a15673.model.javabean.customer.GiftBean;
import app.zalletix.a15673.model.javabean.customer.NewCustomerMineInfoBean;
import app.zalletix.a15673.model.javabean.login.GuideBean;
import app.zalletix.a15673.model.modelWork.a.ShareModelWork;
import app.zalletix.a15673.sdk.IM.IMManager;
import app.zalletix.a15673.sdk.IM.IMSwitch;
import app.zalletix.a15673.utils.MemberUtil;
import app.zalletix.a15673.view.MemberCodeDialog;
import app.zalletix.a15673.view.coupon.NewCouponActivity;
import app.zalletix.a15673.view.customer.LevelUpDialog;
import app.zalletix.a15673.view.customer.MyInfoActivity;
import app.zalletix.a15673.view.customer.MyPrivilegeActivity;
import app.zalletix.a15673.view.customer.MyWalletActivity;
import app.zalletix.a15673.view.customer.collection.MyCollectionActivity;
import app.zalletix.a15673.view.customizedView.BannerFactory;
import app.zalletix.a15673.view.evaluate.EvaluatsCenterActivity;
import app.zalletix.a15673.view.groupOn.GroupOnListActivity;
import app.zalletix.a15673.view.integral.IntegralParadiseActivity;
import app.zalletix.a15673.view.message.SystemMsgActivity;
import app.zalletix.a15673.view.offlineActivities.MyOfflLineActivitiesListActivity;
import app.zalletix.a15673.view.order.orderList.OrdersListActivity;
import app.zalletix.a15673.view.order.refundOrder.RefundListActivity;
import app.zalletix.a15673.view.settings.SettingActivity;
import app.zalletix.a15673.view.storeService.MyServiceActivity;

import com.android.volley.VolleyError;
import com.baidu.mobstat.StatService;
import com.u1city.androidframe.Component.imageLoader.listener.ImageBitmapListener;
import com.u1city.androidframe.common.f.d;
import com.u1city.androidframe.common.text.e;
import com.u1city.androidframe.common.text.f;
import com.u1city.module.a.b;
import com.u1city.module.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import moncity.umengcenter.share.Platform;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;


/**
 * Acts as the MVP view for MeFragmentPresenter and as the one click listener for every view
 * registered in onViewCreatedMvp; onClick dispatches on the view id.
 */
public class MeFragment extends LdyBaseMvpFragment<MeFragmentContract.View, MeFragmentPresenter> implements View.OnClickListener, MeFragmentContract.View {
    /**
     * Log tag used by getCache, the level-gift callback and the zoom touch listener.
     */
    protected static final String TAG = "MeFragment";

    /**
     * Latest response passed to loadMineInfo, assigned even when it is null. onClick and
     * showMemberLevelUpDialog read it later; the QR-code and call-up cases check it for null
     * first.
     */
    private NewCustomerMineInfoBean newCustomerMineInfo;

    /**
     * Bound once in onViewCreatedMvp and written by loadMineInfo on each render; the five order
     * badges among them also get new layout params on every render.
     */
    private TextView memberVipLevelRemark, memberVipBlackCard, userName, userBlackCardName, pointNum, favorNum, currentVIPLevel,
            shareNum, daiVouchersNum, youVouchersNum, liVouchersNum, fuVouchersNum, shopCarNumTv, tvWallet,
            waitPaymentNum, waitSendNum, deliveryNum, refundNum, evaluateNum, levelTv,
            blackCardCallUpNum;
    /**
     * unread and unBlackCardread are the message dots of the normal and black-card headers;
     * loadMineInfo sets only the dot of the header it shows.
     */
    private ImageView userImage, userBlackCardImage, unBlackCardread, unread, unreadSystemMsg, advertBlackCardImage;
    /**
     * Position of the first digit in the send-coupon tip, written in loadMineInfo immediately
     * before it is used as the start index passed to e.a.
     */
    private int index = 0;
    /**
     * Pattern "0.00" always gives two decimals, e.g. 12.5 becomes 12.50 and 3 becomes 3.00.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    private ScrollView sv_anim_scroll;
    private ImageView iv_anim_scroll, iv_anim_black_card_scroll;
    private FrameLayout rl_me_title;
    /**
     * imgWidth and imgHeight are the rest size of both header images, set in onViewCreatedMvp;
     * ratio (706/1125, about 0.6276) keeps their aspect while zooming.
     */
    private float imgWidth, imgHeight, ratio;
    /**
     * Finger Y where the current pull-zoom began; captured only on an ACTION_MOVE that arrives
     * while no zoom is running and the scroll view is at its top.
     */
    private float mFirstPosition = 0;
    /**
     * True from the first zooming move until ACTION_UP. While true, mFirstPosition is not
     * recaptured and each move zooms without checking the scroll position again.
     */
    private Boolean mScaling = false;
    /**
     * Used both as the first string argument of the com.u1city.androidframe.common.c.b calls that
     * hold the background file name, and as the prefix of that file's name in getBgFile and
     * saveBgFile.
     */
    private static final String URL_PART = "person_center_bg_";

    /**
     * Invite tip handed to the share dialog. loadMineInfo rebuilds it on every render; it is null
     * until the first render runs with data.
     */
    private String shareFriendsTips;

    @Override
    public void onResume() {
        super.onResume();
        // Baidu page timing; onPause ends it with the identical page name, so the two strings must
        // stay equal for the calls to pair up.
        StatService.onPageStart(getActivity(), "会员中心");
    }

    @Override
    public void onPause() {
        super.onPause();
        StatService.onPageEnd(getActivity(), "会员中心");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the EventBus.getDefault().register(this) call at the end of onViewCreatedMvp.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets up the IM customer-service row from IMSwitch and the IM unread count. It is called only
     * from onViewCreatedMvp, so the count shown is the one at view creation and later loadMineInfo
     * calls don't update it.
     */
    private void initUnifiedCustomerCenter() {
        LinearLayout unifiedCustomerCenterLL = (LinearLayout) findViewById(R.id.unified_customer_center_ll);
        // The unified centre row shows only when IMSwitch.isOn() is true. The click listener is
        // attached in either case.
        if (IMSwitch.isOn()) {
            unifiedCustomerCenterLL.setVisibility(View.VISIBLE);
            int notReadMessageNum = IMManager.getInstance().getUnreadCount();
            TextView unifiedCustomerCenterUnreadTV = (TextView) findViewById(R.id.unified_customer_center_unread_tv);
            if (notReadMessageNum > 0) {
                // Example: 3 unread gives the text "3" plus a suffix, and e.a receives the range 0
                // to 1 covering the "3"; 12 unread gives 0 to 2.
                String topUnReadMessageNum = notReadMessageNum + "";
                unifiedCustomerCenterUnreadTV.setText(e.a(
                        topUnReadMessageNum + "条未读", getResources().getColor(R.color.main_color), 0, topUnReadMessageNum.length()));
            } else {
                // Clears text left from an earlier count when nothing is unread.
                unifiedCustomerCenterUnreadTV.setText("");
            }
        } else {
            unifiedCustomerCenterLL.setVisibility(View.GONE);
        }
        unifiedCustomerCenterLL.setOnClickListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Called when the host shows or hides this fragment; only the change to visible reloads.
        if (!hidden) {
            getData();
        }
    }

    /**
     * Decodes a drawable with a power-of-two sample size picked from the target width and height.
     * A bounds-only first pass reads the source size without allocating pixels, and the axis whose
     * size differs more from the target decides the ratio. Example: a 2250x1412 source and a
     * 1080x677 target differ by 1170 in width and 735 in height, so width is used: 2250/1080 is 2
     * in integer division, log2 gives 1, and the sample size is 2.
     */
    private Bitmap resizeBitMap(int res, int width, int height) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inJustDecodeBounds = true;

        BitmapFactory.decodeResource(getResources(), res, opts);
        double scale = 0;

        Boolean scaleByHeight = Math.abs(opts.outHeight - height) >= Math.abs(opts.outWidth - width);
        // Below this threshold on twice the pixel count, scale stays 0.
        if (opts.outHeight * opts.outWidth * 2 >= 1638) {

            // The ratio uses integer division. A source smaller than the target on the chosen axis
            // gives 0, log of 0 is negative infinity, and the result casts to 0, which
            // BitmapFactory treats the same as a sample size of 1.
            scale = (int) Math.pow(2.0d, Math.floor(Math.log(scaleByHeight ? (opts.outHeight / height) : opts.outWidth / width) / Math.log(2.0d)));

        }

        // Second pass decodes real pixels using the sample size found by the first.
        opts.inJustDecodeBounds = false;
        opts.inTempStorage = new byte[128];

        // Retry decoding with a doubled sample size until it succeeds
        while (true) {
            try {
                opts.inSampleSize = (int) scale;

                return BitmapFactory.decodeResource(getResources(), res, opts);
            } catch (Exception ex) {
                // Each caught exception doubles scale before the next attempt, e.g. 2, then 4,
                // then 8.
                scale *= 2;
            }
        }

    }

    /**
     * Saves the guide in Store, then for a logged-in user whose guider changed tells the IM layer
     * and the main activity, and finally calls LoginState.load. The guider comparison reads
     * LoginState.customer as it stands before that final load.
     */
    private void setGuider(GuideBean guideBean) {
        Store.get(getActivity()).saveGuide(guideBean);

        // The two broadcasts go out only when LoginState.isLoggedIn() is true and the guider id
        // differs from the one on LoginState.customer's guide bean. The "from" extra lets
        // onReceiveBroadCast in this fragment skip its own broadcast.
        if (LoginState.isLoggedIn() && !guideBean.getGuiderId().equals(LoginState.customer.getGuideBean().getGuiderId())) {
            getActivity().sendBroadcast(new Intent("ACTION_IM_REINIT"));

            Intent intent = new Intent("ACTION_REFRESH_MAINACTIVITY");
            intent.putExtra("from", "mefragment");
            getActivity().sendBroadcast(intent);
        }
        // Runs whether or not the broadcasts were sent.
        LoginState.load(getActivity());
    }

    /**
     * Single reload entry, called by lazyLoadData, onHiddenChanged, onReceiveBroadCast and
     * onEvent.
     */
    public void getData() {
        // Offline: shows a toast, dismisses loading and renders the last cached response. Online
        // without LoginState.customer, nothing is requested.
        if (!com.u1city.androidframe.common.h.a_2.b(getActivity())) {
            showToast(R.string.toast_no_net);
            dismissRequestLoading();
            getCache();
        } else if (LoginState.customer != null) {
            // mIsFirstVisite is not declared in this class; it is passed along with the customer
            // id.
            getPresenter().getMineInfo(LoginState.customer.getCustomerId(),mIsFirstVisite);
        }
    }

    /**
     * Rebuilds the page from the member info held in Store: its "Result" string is parsed into a
     * NewCustomerMineInfoBean and rendered through loadMineInfo, the same way as live data. When
     * Store returns null, the views keep what they showed.
     */
    private void getCache() {
        JSONObject response = Store.get(App.getContext()).getMemberInfo();
        if (response != null) {
            b.b(TAG, "getCache:" + response.toString());
            NewCustomerMineInfoBean customerData = com.u1city.androidframe.utils.json.a_2.a().fromJson(response.optString("Result"), NewCustomerMineInfoBean.class);
            loadMineInfo(customerData);
        }
    }

    /**
     * Reads the name stored under URL_PART. When f.c returns false for it, builds file params with
     * a(1) and the name URL_PART + bgFileName and returns what d.b yields for them; otherwise
     * returns null.
     */
    private File getBgFile() {
        String bgFileName = com.u1city.androidframe.common.c.b.b(getActivity(), URL_PART);
        b.b("iv_anim_scroll getBgFile:" + bgFileName);
        if (!f.c(bgFileName)) {
            com.u1city.androidframe.common.f.c fileParams = new com.u1city.androidframe.common.f.c();
            fileParams.a(1);
            fileParams.a(URL_PART + bgFileName);
            return d.b(getActivity(), fileParams);
        }
        return null;
    }

    /**
     * Mirrors getBgFile: the same URL_PART key and the same file params, a(1) and URL_PART + name,
     * are used, so the file named here is the one getBgFile's lookup builds.
     */
    private void saveBgFile(String bgFileName, Bitmap bitmap) {
        com.u1city.androidframe.common.c.b.a(getActivity(), URL_PART, bgFileName);
        b.b("iv_anim_scroll saveBgFile:" + bgFileName);
        com.u1city.androidframe.common.f.c fileParams = new com.u1city.androidframe.common.f.c();
        fileParams.a(1);
        fileParams.a(URL_PART + bgFileName);
        com.u1city.androidframe.common.g.c.a(d.a(getActivity(), fileParams), bitmap);
    }

    /**
     * Renders one member-info response. After the header branch, the shared part sets the service
     * row, wallet, business activities, black-card advert, points, coupon counts, five order
     * badges, the invite tip and the level-up check.
     */
    @Override
    public void loadMineInfo(NewCustomerMineInfoBean response) {

        this.newCustomerMineInfo = response;
        // Both the response and LoginState.customer must be non-null; otherwise all views keep
        // their previous content.
        if (newCustomerMineInfo != null && LoginState.customer != null) {

            // Runs before any view update, so a guider change is saved and broadcast even if
            // nothing else on the page changes.
            updateGuider(newCustomerMineInfo);

            final ImageView view = (ImageView) findViewById(R.id.iv_anim_scroll);
            final ImageView blackCardScrollImage = (ImageView) findViewById(R.id.iv_anim_black_card_scroll);
            final String backgroundPicUrl = newCustomerMineInfo.getBackgroundPicUrl();
            // Black-card members get the black-card header without the level row; everyone else
            // gets the normal header with the level row and without the call-up row.
            if (newCustomerMineInfo.getIsSVIP()) {
                findViewById(R.id.rl_me_black_card_title).setVisibility(View.VISIBLE);
                findViewById(R.id.rl_me_title).setVisibility(View.GONE);
                if (!f.c(backgroundPicUrl)) {
                    File bgFile = getBgFile();
                    // A download is requested only when getBgFile finds no file whose name
                    // contains the URL. If the download fails, the bundled ing_bg drawable is
                    // decoded at the header's rest size through resizeBitMap.
                    boolean isGetExistFile = bgFile != null && bgFile.getName().contains(backgroundPicUrl);
                    if (!isGetExistFile) {
                        com.u1city.androidframe.Component.imageLoader.a_2.a().a(getActivity(), backgroundPicUrl, new ImageBitmapListener() {
                            @Override
                            public void getBitmapSuccess(String imageUrl, Bitmap bitmap) {
                                blackCardScrollImage.setImageBitmap(bitmap);
                            }

                            @Override
                            public void getBitmapError(String imageUrl) {
                                Bitmap bitmap = resizeBitMap(R.drawable.ing_bg, (int) imgWidth, (int) imgHeight);
                                blackCardScrollImage.setImageBitmap(bitmap);
                            }
                        });
                    }
                } else {
                    // With no background URL the bundled drawable is set directly, with no
                    // download.
                    blackCardScrollImage.setImageResource(R.drawable.ing_bg);
                }

                // When f.c returns true for the label, logo or remark, the view keeps its previous
                // content instead of being cleared.
                if (!f.c(newCustomerMineInfo.getSvipLabel())) {
                    memberVipBlackCard.setText
                            (newCustomerMineInfo.getSvipLabel());
                }
                if (!f.c(newCustomerMineInfo.getLogo())) {
                    com.u1city.androidframe.Component.imageLoader.a_2.a().c(newCustomerMineInfo.getLogo(), userBlackCardImage);
                }
                // Name fallback order: response nick name, then the customer name, then the name,
                // then the mobile number; each is tried only when f.c returns true for the one
                // before it.
                if (!f.c(newCustomerMineInfo.getNickName())) {
                    userBlackCardName.setText
                            (newCustomerMineInfo.getNickName());
                } else if (!f.c(LoginState.customer.getCustomerName())) {
                    userBlackCardName.setText(LoginState.customer.getCustomerName());
                } else if (!f.c(LoginState.customer.getName())) {
                    userBlackCardName.setText(LoginState.customer.getName());
                } else {
                    userBlackCardName.setText(LoginState.customer.getMobile());
                }

                // The unread dot is hidden only when the system message count is 0 and the IM
                // unread count is not positive.
                if (newCustomerMineInfo.getUnReadSystemMsg() == 0 && IMManager.getInstance().getUnreadCount() <= 0) {
                    unBlackCardread.setVisibility(View.GONE);
                } else {
                    unBlackCardread.setVisibility(View.VISIBLE);
                }
                // The call-up row shows only when sending is open. A tip containing a digit goes
                // through the index handling below; a tip without one is set as plain text.
                if (newCustomerMineInfo.getIsOpenSVIPSend()) {
                    findViewById(R.id.ll_black_card_call_up).setVisibility(View.VISIBLE);
                    String transmitText = newCustomerMineInfo.getSendCouponAmountTips();
                    if (!f.c(transmitText)) {
                        // Example: tip "Give 30 now" with amount "30": the first digit is at 5, so
                        // e.a receives 5 and 7. The end comes from the amount's length, not from
                        // the digits in the tip, so the amount text must match the digits the tip
                        // shows.
                        if (HasDigit(transmitText)) {
                            String sendCouponAmount = newCustomerMineInfo.getSendCouponAmount();
                            // HasDigit returning true guarantees this loop finds a digit, so index
                            // is always set here before it is read.
                            for (int i = 0; i < transmitText.length(); i++) {
                                if (transmitText.charAt(i) >= '0' && transmitText.charAt(i) <= '9') {
                                    index = i;
                                    break;
                                }
                            }
                            SpannableStringBuilder styledText = e.a(transmitText, getResources().getColor(R.color.main_color), index, index + sendCouponAmount.length());
                            blackCardCallUpNum.setText(styledText);
                        } else {
                            blackCardCallUpNum.setText(transmitText);
                        }
                    } else {
                        blackCardCallUpNum.setText("");
                    }
                } else {
                    findViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
                }
                // Black-card members have no level row and no divider line for it.
                findViewById(R.id.ll_level).setVisibility(View.GONE);
                findViewById(R.id.ll_level_line).setVisibility(View.GONE);
            } else {
                findViewById(R.id.rl_me_black_card_title).setVisibility(View.GONE);
                findViewById(R.id.rl_me_title).setVisibility(View.VISIBLE);
                if (!f.c(backgroundPicUrl)) {
                    File bgFile = getBgFile();
                    boolean isGetExistFile = bgFile != null && bgFile.getName().contains(backgroundPicUrl);
                    if (!isGetExistFile) {
                        com.u1city.androidframe.Component.imageLoader.a_2.a().a(getActivity(), backgroundPicUrl, new ImageBitmapListener() {
                            @Override
                            public void getBitmapSuccess(String imageUrl, Bitmap bitmap) {
                                view.setImageBitmap(bitmap);
                            }

                            @Override
                            public void getBitmapError(String imageUrl) {
                                // The normal header falls back to img_background_me, decoded at
                                // the rest size.
                                Bitmap bitmap = resizeBitMap(R.drawable.img_background_me, (int) imgWidth, (int) imgHeight);
                                view.setImageBitmap(bitmap);
                            }
                        });
                    }
                } else {
                    view.setImageResource(R.drawable.img_background_me);
                }
                if (!f.c(newCustomerMineInfo.getLogo())) {
                    com.u1city.androidframe.Component.imageLoader.a_2.a().c(newCustomerMineInfo.getLogo(), userImage);
                }
                if (!f.c(newCustomerMineInfo.getCurrentVIPLevelRemark())) {
                    memberVipLevelRemark.setText
                            (newCustomerMineInfo.getCurrentVIPLevelRemark());
                }
                if (!f.c(newCustomerMineInfo.getNickName())) {
                    userName.setText(newCustomerMineInfo.getNickName());
                } else if (!f.c(LoginState.customer.getCustomerName())) {
                    userName.setText(LoginState.customer.getCustomerName());
                } else if (!f.c(LoginState.customer.getName())) {
                    userName.setText(LoginState.customer.getName());
                } else {
                    userName.setText(LoginState.customer.getMobile());
                }

                // Same visibility rule as the black-card dot, applied to the normal header's dot.
                if (newCustomerMineInfo.getUnReadSystemMsg() == 0 && IMManager.getInstance().getUnreadCount() <= 0) {
                    unread.setVisibility(View.GONE);
                } else {
                    unread.setVisibility(View.VISIBLE);
                }

                findViewById(R.id.ll_level).setVisibility(View.VISIBLE);
                findViewById(R.id.ll_level_line).setVisibility(View.VISIBLE);
                if (!f.c(newCustomerMineInfo.getCurrentVIPLevel() + "") && !f.c(newCustomerMineInfo.getCurrentVIPLevelRemark())) {
                    // Example: level 3 and remark "Gold" give "Lv.3 Gold". The level string goes
                    // to MemberUtil.saveVipLevel, and the code dialog in onClick reads it back
                    // through MemberUtil.getVipLevel.
                    levelTv.setText("Lv." + newCustomerMineInfo.getCurrentVIPLevel() + " " + newCustomerMineInfo.getCurrentVIPLevelRemark());
                    MemberUtil.saveVipLevel(newCustomerMineInfo.getCurrentVIPLevel() + "");
                }

                findViewById(R.id.ll_black_card_call_up).setVisibility(View.GONE);
            }
            // Service row visibility follows isOpenCustomerService on every render, for both
            // headers.
            findViewById(R.id.ll_service).setVisibility(newCustomerMineInfo.isOpenCustomerService() ? View.VISIBLE : View.GONE);

            // Either getIsOpenWallet() == 1 or a positive balance shows the wallet row, so a
            // closed wallet that still holds money stays visible.
            if (newCustomerMineInfo.getIsOpenWallet() == 1 || newCustomerMineInfo.getAccountAmount() > 0) {
                findViewById(R.id.ll_wallet).setVisibility(View.VISIBLE);
                findViewById(R.id.view_line).setVisibility(View.VISIBLE);
                // The text is a fixed prefix followed by df's two-decimal amount, e.g. a balance
                // of 12.5 renders as 12.50 after the currency sign.
                String strUserAccount = "账户余额： ¥" + df.format(newCustomerMineInfo.getAccountAmount());
                SpannableStringBuilder styledText = e.a(strUserAccount, getResources().getColor(R.color.main_color), 5);
                tvWallet.setText(styledText);
            } else {
                findViewById(R.id.view_line).setVisibility(View.GONE);
                findViewById(R.id.ll_wallet).setVisibility(View.GONE);
            }

            if (newCustomerMineInfo.isOpenBusinessActivity()) {
                findViewById(R.id.ll_activity).setVisibility(View.VISIBLE);
                findViewById(R.id.activity_border_view).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_activity).setVisibility(View.GONE);
                findViewById(R.id.activity_border_view).setVisibility(View.GONE);
            }

            // The advert's width comes from com.u1city.androidframe.common.e.a_2.a(getActivity());
            // its height and vertical margins come from BannerFactory.getScaledSize with base 750
            // and values 148 and 20. The size is set before the image load starts.
            if (!f.c(newCustomerMineInfo.getSvipAdvertPicUrl())) {
                LinearLayout.LayoutParams advertIvLayoutParams = (LinearLayout.LayoutParams) advertBlackCardImage.getLayoutParams();
                advertIvLayoutParams.width = com.u1city.androidframe.common.e.a_2.a(getActivity());
                advertIvLayoutParams.height = BannerFactory.getScaledSize(getActivity(), 750, 148);
                advertIvLayoutParams.setMargins(0, BannerFactory.getScaledSize(getActivity(), 750, 20), 0, BannerFactory.getScaledSize(getActivity(), 750, 20));
                advertBlackCardImage.setLayoutParams(advertIvLayoutParams);
                advertBlackCardImage.setVisibility(View.VISIBLE);
                com.u1city.androidframe.Component.imageLoader.a_2.a().a(newCustomerMineInfo.getSvipAdvertPicUrl(), advertBlackCardImage);
            } else {
                advertBlackCardImage.setVisibility(View.GONE);
            }

            if (!f.c(newCustomerMineInfo.getPointNum())) {
                // The range passed to e.a covers only the number's own characters, before the
                // suffix: "120" gives 0 to 3.
                String userPointNum = newCustomerMineInfo.getPointNum() + " 积分";
                pointNum.setText(e.a(userPointNum, getResources().getColor(R.color.main_color), 0, newCustomerMineInfo.getPointNum().length()));
            }
            if (!f.c(newCustomerMineInfo.getFavorCount() + "")) {
                favorNum.setText("");
            } else {
                favorNum.setText("");
            }
            if (!f.c(newCustomerMineInfo.getCurrentVIPLevel() + "")) {
                currentVIPLevel.setVisibility(View.VISIBLE);
                // Produces labels such as "Lv.3", regardless of which header is showing.
                currentVIPLevel.setText("Lv." + newCustomerMineInfo.getCurrentVIPLevel());
            }
            // A count of 0 is handled like a missing count and leaves shareNum unchanged.
            if (!f.c(newCustomerMineInfo.getDownLoadPointNum() + "") && newCustomerMineInfo.getDownLoadPointNum() != 0) {
                String userDownPointNum = newCustomerMineInfo.getDownLoadPointNum() + "";
                // The fixed prefix is ten characters including its trailing space, so 10 to 10 +
                // digit count brackets the number: 50 points gives 10 to 12.
                SpannableStringBuilder styledText = e.a("邀请新用户即可获得 " + userDownPointNum + " 个积分", getResources().getColor(R.color.main_color), 10, 10
                        + userDownPointNum.length());
                shareNum.setText(styledText);

            }

            // The four counts belong to the rows that onClick opens with CouponType 1 (dai), 3
            // (you), 4 (li) and 5 (fu).
            if (!f.c(newCustomerMineInfo.getCashCouponNum() + "")) {
                daiVouchersNum.setText(newCustomerMineInfo.getCashCouponNum() + "");
            }
            if (!f.c(newCustomerMineInfo.getGiftCouponNum() + "")) {
                liVouchersNum.setText(newCustomerMineInfo.getGiftCouponNum() + "");
            }
            if (!f.c(newCustomerMineInfo.getDisCountCouponNum() + "")) {
                youVouchersNum.setText(newCustomerMineInfo.getDisCountCouponNum() + "");
            }
            if (!f.c(newCustomerMineInfo.getWelfareCouponNum() + "")) {
                fuVouchersNum.setText(newCustomerMineInfo.getWelfareCouponNum() + "");
            }

            // All five order badges follow one pattern. A count of 0 hides the badge. Above 99 the
            // text is "99+" in a wrap-content view with 2-unit padding; otherwise the count sits
            // in a fixed 15 by 15 view. The badge is placed right of its label and pulled back by
            // a -15 margin. Example: 7 shows "7", 150 shows "99+".
            if (!f.c(newCustomerMineInfo.getWaitBuyerPayNum() + "") && newCustomerMineInfo.getWaitBuyerPayNum() != 0) {

                // Layout params are rebuilt on every render, so a badge that drops from over 99
                // back into range returns to the fixed size.
                if (newCustomerMineInfo.getWaitBuyerPayNum() > 99) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -15), 0, 0, 0);
                    waitPaymentNum.setLayoutParams(layoutParams);
                    waitPaymentNum.setPadding(com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2)
                            , com.u1city.androidframe.common.e.a_2.a(getActivity(), 2));
                    waitPaymentNum.setText("99+");

                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(com.u1city.androidframe.common.e.a_2.a(getActivity(), 15), com.u1city.androidframe.common.e.a_2.a(getActivity(), 15));
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_payment);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -15), 0, 0, 0);
                    waitPaymentNum.setLayoutParams(layoutParams);
                    waitPaymentNum.setText(newCustomerMineInfo.getWaitBuyerPayNum() + "");
                }

                // The background threshold (10) is lower than the text threshold (99): 7 uses
                // bg_me_order_num, while 11 to 99 show the full count on bg_me_order_num_1, as
                // does "99+".
                if (newCustomerMineInfo.getWaitBuyerPayNum() > 10) {
                    waitPaymentNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
                } else {
                    waitPaymentNum.setBackgroundResource(R.drawable.bg_me_order_num);
                }
                waitPaymentNum.setVisibility(View.VISIBLE);
            } else {
                waitPaymentNum.setVisibility(View.GONE);
            }
            // Same badge rules for the waiting-send count, anchored right of tv_waiting_send.
            if (!f.c(newCustomerMineInfo.getWaitSellerSendGoodsNum() + "") && newCustomerMineInfo.getWaitSellerSendGoodsNum() != 0) {
                if (newCustomerMineInfo.getWaitSellerSendGoodsNum() > 99) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -15), 0, 0, 0);
                    waitSendNum.setLayoutParams(layoutParams);
                    waitSendNum.setPadding(com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2)
                            , com.u1city.androidframe.common.e.a_2.a(getActivity(), 2));
                    waitSendNum.setText("99+");
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(com.u1city.androidframe.common.e.a_2.a(getActivity(), 15), com.u1city.androidframe.common.e.a_2.a(getActivity(), 15));
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_waiting_send);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -15), 0, 0, 0);
                    waitSendNum.setLayoutParams(layoutParams);
                    waitSendNum.setText(newCustomerMineInfo.getWaitSellerSendGoodsNum() + "");
                }
                if (newCustomerMineInfo.getWaitSellerSendGoodsNum() > 10) {
                    waitSendNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
                } else {
                    waitSendNum.setBackgroundResource(R.drawable.bg_me_order_num);
                }
                waitSendNum.setVisibility(View.VISIBLE);
            } else {
                waitSendNum.setVisibility(View.GONE);
            }
            // Same badge rules for the confirm-goods count, anchored right of tv_delivery.
            if (!f.c(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() + "")
                    && newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() != 0) {
                if (newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() > 99) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -15), 0, 0, 0);
                    deliveryNum.setLayoutParams(layoutParams);
                    deliveryNum.setPadding(com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2)
                            , com.u1city.androidframe.common.e.a_2.a(getActivity(), 2));
                    deliveryNum.setText("99+");
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(com.u1city.androidframe.common.e.a_2.a(getActivity(), 15), com.u1city.androidframe.common.e.a_2.a(getActivity(), 15));
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_delivery);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -15), 0, 0, 0);
                    deliveryNum.setLayoutParams(layoutParams);
                    deliveryNum.setText(newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() + "");
                }
                if (newCustomerMineInfo.getWaitBuyerConfirmGoodsNum() > 10) {
                    deliveryNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
                } else {
                    deliveryNum.setBackgroundResource(R.drawable.bg_me_order_num);
                }
                deliveryNum.setVisibility(View.VISIBLE);
            } else {
                deliveryNum.setVisibility(View.GONE);
            }
            // Same badge rules for the items awaiting evaluation, anchored right of
            // tv_to_evaluate.
            if (!f.c(newCustomerMineInfo.getUnEvaluationItemNum() + "")
                    && newCustomerMineInfo.getUnEvaluationItemNum() != 0) {
                if (newCustomerMineInfo.getUnEvaluationItemNum() > 99) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -15), 0, 0, 0);
                    evaluateNum.setLayoutParams(layoutParams);
                    evaluateNum.setPadding(com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2)
                            , com.u1city.androidframe.common.e.a_2.a(getActivity(), 2));
                    evaluateNum.setText("99+");
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(com.u1city.androidframe.common.e.a_2.a(getActivity(), 15), com.u1city.androidframe.common.e.a_2.a(getActivity(), 15));
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_to_evaluate);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -15), 0, 0, 0);
                    evaluateNum.setLayoutParams(layoutParams);
                    evaluateNum.setText(newCustomerMineInfo.getUnEvaluationItemNum() + "");
                }
                if (newCustomerMineInfo.getUnEvaluationItemNum() > 10) {
                    evaluateNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
                } else {
                    evaluateNum.setBackgroundResource(R.drawable.bg_me_order_num);
                }
                evaluateNum.setVisibility(View.VISIBLE);
            } else {
                evaluateNum.setVisibility(View.GONE);
            }
            // The refund badge differs only in its -25 left margin instead of -15.
            if (!f.c(newCustomerMineInfo.getReturnGoodsNum() + "") && newCustomerMineInfo.getReturnGoodsNum() != 0) {
                if (newCustomerMineInfo.getReturnGoodsNum() > 99) {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -25), 0, 0, 0);
                    refundNum.setLayoutParams(layoutParams);
                    refundNum.setPadding(com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2), com.u1city.androidframe.common.e.a_2.a(getActivity(), 2)
                            , com.u1city.androidframe.common.e.a_2.a(getActivity(), 2));
                    refundNum.setText("99+");
                } else {
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(com.u1city.androidframe.common.e.a_2.a(getActivity(), 15), com.u1city.androidframe.common.e.a_2.a(getActivity(), 15));
                    layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.tv_refund);
                    layoutParams.setMargins(com.u1city.androidframe.common.e.a_2.a(getActivity(), -25), 0, 0, 0);
                    refundNum.setLayoutParams(layoutParams);
                    refundNum.setText(newCustomerMineInfo.getReturnGoodsNum() + "");
                }
                if (newCustomerMineInfo.getReturnGoodsNum() > 10) {
                    refundNum.setBackgroundResource(R.drawable.bg_me_order_num_1);
                } else {
                    refundNum.setBackgroundResource(R.drawable.bg_me_order_num);
                }
                refundNum.setVisibility(View.VISIBLE);
            } else {
                refundNum.setVisibility(View.GONE);
            }
            // Rebuilt on every render: turning point sending off sets an empty tip, which
            // onClick's share case then skips. Example: 20 download points puts 20 into the tip
            // text.
            if (newCustomerMineInfo.getIsOpenSendPoint() == 1) {
                shareFriendsTips = "成功邀请好友并下载即可获得 " + newCustomerMineInfo.getDownLoadPointNum() + " 积分哦~";
            } else {
                shareFriendsTips = "";
            }

            // Level-up detection. A value of 0 from c.b.b for "currentMemberLevel" (default 0)
            // marks the first run, which only passes the current level to c.b.a. Later, a value
            // below the current level opens the gift dialog, and the current level is passed to
            // c.b.a either way. Example: recorded 2, current 3 shows the dialog and records 3;
            // recorded 3, current 3 only records.
            if (!f.c(newCustomerMineInfo.getCurrentVIPLevel() + "")) {
                if (com.u1city.androidframe.common.c.b.b(getActivity(), "currentMemberLevel", 0) == 0) {
                    com.u1city.androidframe.common.c.b.a(getActivity(), "currentMemberLevel", newCustomerMineInfo.getCurrentVIPLevel());
                } else {
                    if (com.u1city.androidframe.common.c.b.b(getActivity(), "currentMemberLevel", 1) < newCustomerMineInfo.getCurrentVIPLevel()) {
                        showMemberLevelUpDialog();
                    }
                    com.u1city.androidframe.common.c.b.a(getActivity(), "currentMemberLevel", newCustomerMineInfo.getCurrentVIPLevel());
                }
            }
        }

    }

    /**
     * Copies the response's guider and business fields into a new GuideBean; guider and store ids
     * become strings through + "", e.g. 0 becomes "0". setGuider then saves it and decides whether
     * to broadcast.
     */
    private void updateGuider(NewCustomerMineInfoBean mCustomerData) {
        final GuideBean guide = new GuideBean();
        guide.setGuiderLogo(mCustomerData.getGuiderLogo());
        guide.setGuiderNick(mCustomerData.getGuiderNick());
        guide.setGuiderBack(mCustomerData.getGuiderBack());

        guide.setBusinessId(mCustomerData.getBusinessId());
        guide.setBusinessName(mCustomerData.getBusinessName());
        guide.setBusinessLogo(mCustomerData.getBusinessLogo());
        guide.setGuiderId(mCustomerData.getGuiderId() + "");
        guide.setStoreId(mCustomerData.getStoreId() + "");
        setGuider(guide);

    }

    @Override
    public void onClick(View v) {
        // Only the coupon cases use this Intent; the other cases build their own.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.iv_message:
                MobclickAgent.onEvent(getActivity(), "memberSysMessageEvent");
                startActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                break;
            case R.id.iv_cart:
                MobclickAgent.onEvent(getActivity(), "memberShopCarEvent");
                Navigator.toShoppingCart(getActivity());
                break;
            case R.id.iv_code:
                // The code dialog opens only after a render has stored a response with a QR URL;
                // its pay callback opens the pay-code screen.
                if (newCustomerMineInfo != null && !f.c(newCustomerMineInfo.getQrCodeUrl())) {
                    MobclickAgent.onEvent(getActivity(), "memberQRcodeEvent");
                    MemberCodeDialog.getInstance().show(getActivity(), newCustomerMineInfo.getQrCodeUrl(),
                            newCustomerMineInfo.getBarCodeUrl(), MemberUtil.getVipLevel(getContext()), new MemberCodeDialog.OnPayListener() {
                                @Override
                                public void onPayListener() {
                                    Navigator.toPayCode(getContext());
                                }
                            });
                }
                break;
            case R.id.rl_my_info:
                MobclickAgent.onEvent(getActivity(), "memberHeadEvent");
                startActivity(new Intent(getActivity(), MyInfoActivity.class), false);
                break;
            // The black-card header repeats the normal header's code, message and avatar actions
            // under its own view ids.
            case R.id.iv_black_card_code:
                if (newCustomerMineInfo != null && !f.c(newCustomerMineInfo.getQrCodeUrl())) {
                    MobclickAgent.onEvent(getActivity(), "memberQRcodeEvent");
                    MemberCodeDialog.getInstance().show(getActivity(), newCustomerMineInfo.getQrCodeUrl(),
                            newCustomerMineInfo.getBarCodeUrl(), MemberUtil.getVipLevel(getContext()), new MemberCodeDialog.OnPayListener() {
                                @Override
                                public void onPayListener() {
                                    Navigator.toPayCode(getContext());
                                }
                            });
                }
                break;
            case R.id.iv_black_card_message:
                MobclickAgent.onEvent(getActivity(), "memberSysMessageEvent");
                startActivity(new Intent(getActivity(), SystemMsgActivity.class), false);
                break;
            case R.id.riv_black_card_user_image:
                MobclickAgent.onEvent(getActivity(), "memberHeadEvent");
                startActivity(new Intent(getActivity(), MyInfoActivity.class), false);
                break;
            case R.id.iv_check_privilege:
                Navigator.toPrivileges(getActivity());
                break;
            case R.id.black_card_advert:
                Navigator.toPrivileges(getActivity());
                break;
            case R.id.rl_order:
                // Logs the current time in tenths of a second (milliseconds divided by 100) before
                // opening the order list.
                b.b("order time start:" + (new Date().getTime() / 100));
                startActivity(new Intent(getActivity(), OrdersListActivity.class), false);
                break;
            case R.id.rl_payment:
                MobclickAgent.onEvent(getActivity(), "memberWaitPayEvent");
                // Tabs 1, 2 and 3 go to the payment, waiting-send and delivery rows through
                // startOrder; the evaluation and refund rows open their own screens.
                startOrder(1);
                break;
            case R.id.rl_waiting_send:
                MobclickAgent.onEvent(getActivity(), "memberWaitSendEvent");
                startOrder(2);
                break;
            case R.id.rl_delivery:
                MobclickAgent.onEvent(getActivity(), "memberAlreadySendEvent");
                startOrder(3);
                break;
            case R.id.rl_to_evaluate:
                MobclickAgent.onEvent(getActivity(), "memberToEvaluate");
                startActivity(new Intent(getActivity(),
                        EvaluatsCenterActivity.class), false);
                break;
            case R.id.rl_reimbursed:
                MobclickAgent.onEvent(getActivity(), "memberRefundReturndEvent");
                startActivity(new Intent(getActivity(),
                        RefundListActivity.class), false);
                break;
            case R.id.ll_my_voucher:
                MobclickAgent.onEvent(getActivity(), "memberMyTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                // CouponType 0 is used by ll_my_voucher; the individual rows pass 1, 3, 4 and 5.
                intent.putExtra("CouponType", 0);
                startActivity(intent);
                break;
            case R.id.ll_dai_vouchers:
                MobclickAgent.onEvent(getActivity(), "memberMoneyTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 1);
                startActivity(intent);
                break;
            case R.id.ll_you_vouchers:
                MobclickAgent.onEvent(getActivity(), "memberFavorableTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 3);
                startActivity(intent);
                break;
            case R.id.ll_li_vouchers:
                MobclickAgent.onEvent(getActivity(), "memberPresentTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 4);
                startActivity(intent);
                break;
            case R.id.ll_fu_vouchers:
                MobclickAgent.onEvent(getActivity(), "memberWearfareTicEvent");
                intent.setClass(getActivity(), NewCouponActivity.class);
                intent.putExtra("CouponType", 5);
                startActivity(intent);
                break;
            case R.id.ll_black_card_call_up:
                if (newCustomerMineInfo != null) {
                    // The store id is sent as a string.
                    Navigator.toSvipCallUp(getActivity(), String.valueOf(newCustomerMineInfo.getStoreId()));
                }
                break;
            case R.id.ll_service:
                startActivity(new Intent(getActivity(),
                        MyServiceActivity.class), false);
                break;
            case R.id.ll_groupon:
                startActivity(new Intent(getActivity(),
                        GroupOnListActivity.class), false);
                break;
            case R.id.ll_activity:
                startActivity(new Intent(getActivity(), MyOfflLineActivitiesListActivity.class), false);
                break;
            case R.id.ll_wallet:
                startActivity(new Intent(getActivity(), MyWalletActivity.class));
                break;
            case R.id.ll_level:
                MobclickAgent.onEvent(getActivity(), "memberLevelEvent");
                startActivity(new Intent(getActivity(),
                        MyPrivilegeActivity.class), false);
                break;
            case R.id.ll_point:
                MobclickAgent.onEvent(getActivity(), "memberMyIntegralEvent");
                startActivity(new Intent(getActivity(),
                        IntegralParadiseActivity.class), false);
                break;
            case R.id.ll_favor:
                startActivity(new Intent(getActivity(),
                        MyCollectionActivity.class), false);
                break;
            // This row can be tapped only when it is visible, which requires IMSwitch to have been
            // on when the view was created.
            case R.id.unified_customer_center_ll:
                MobclickAgent.onEvent(getActivity(), "CustomerServerIMEvent");
                IMManager.getInstance().openChat(false, getActivity(), false);
                break;
            case R.id.ll_share:
                MobclickAgent.onEvent(getActivity(), "memberMyShareEvent");
                String shareImageUrl = LoginState.shareImageUrl();
                // LoginState.load is called first when LoginState.customer or its guide bean is
                // null, because the title below reads the guide bean's business name.
                if (LoginState.customer == null || LoginState.customer.getGuideBean() == null) {
                    LoginState.load(getActivity());
                }
                String shareTitle = "重要的事只说一遍！“" + LoginState.customer.getGuideBean().getBusinessName() + "”会员身份限量领取啦！";
                // The link carries the customer id as easyAgentId and then goes through
                // ShareModelWork.addStoreId before it is put into the share data.
                String url = LoginState.serverAddress() + "/downShare?share=1&easyAgentId=" + LoginState.customer.getCustomerId();
                String content = "领特殊身份，享会员特权，还能召唤暖暖的专属" + MemberUtil.getGuideWord(getActivity()) + "哦！";
                moncity.umengcenter.share.b shareDataBean = new moncity.umengcenter.share.b();
                shareDataBean.b(shareTitle);
                shareDataBean.c(content);
                shareDataBean.e(shareImageUrl);
                shareDataBean.d(ShareModelWork.addStoreId(url));
                moncity.umengcenter.share.engine.d shareEngineParams = new moncity.umengcenter.share.engine.d();
                shareEngineParams.a("扫码限量领取会员身份");
                shareDataBean.a(shareEngineParams);
                Platform[] platforms = SharePlatforms.forShare(shareDataBean);
                moncity.umengcenter.share.view.f shareDialog = new moncity.umengcenter.share.view.f(getActivity());

                // The invite tip is attached only when f.c returns false for shareFriendsTips, and
                // it is parsed as HTML first.
                if (!f.c(shareFriendsTips)) {
                    shareDialog.a(Html.fromHtml(shareFriendsTips));
                }

                moncity.umengcenter.share.c.a().b(getActivity(), shareDataBean, platforms, shareDialog, null);
                break;
            case R.id.ll_more:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
        }
    }

    /**
     * Returns true when the string contains a digit: matches() must consume the whole string, and
     * the .* on each side allows any text around \d+. Because . excludes line breaks by default, a
     * digit on a later line is missed, e.g. "a\n5" gives false.
     */
    public boolean HasDigit(String string) {
        boolean flag = false;
        Pattern p = Pattern.compile(".*\\d+.*");
        Matcher m = p.matcher(string);
        if (m.matches())
            flag = true;
        return flag;
    }

    /**
     * Opens the order list with the requested tab passed as EXTRA_ORDER_TAB_ID.
     */
    private void startOrder(int orderTypeId) {
        Intent intent = new Intent(getActivity(), OrdersListActivity.class);
        intent.putExtra("EXTRA_ORDER_TAB_ID", orderTypeId);
        startActivity(intent, false);
    }

    @Override
    public void onReceiveBroadCast(Context context, Intent intent) {
        super.onReceiveBroadCast(context, intent);
        String action = intent.getAction();
        // These actions are the ones registered in the filter built in onViewCreatedMvp.
        if ("ACTION_REFRESH_ME".equals(action)
                || "ACTION_REFRESH_FAVOR_NUM".equals(action)) {
            getData();
        }

        if (action.equals("ACTION_REFRESH_MAINACTIVITY")) {
            // Skips broadcasts tagged "mefragment" by setGuider; without this check, a guider
            // change seen during a render would send a broadcast that triggers getData again here.
            if (!"mefragment".equals(intent.getStringExtra("from"))) {
                getData();
            }
        }
    }

    @Override
    @NonNull
    public MeFragmentPresenter createPresenter() {
        // mContext is not declared in this class; it is handed to the presenter.
        return new MeFragmentPresenter(mContext);
    }

    /**
     * Requests the gift packages for the current level and shows LevelUpDialog. When
     * listResponse.f() is true, "packageList" is parsed into GiftBean objects, and any exception
     * from parsing or the dialog is printed and swallowed. When f() is false and h() is true, the
     * dialog opens with a null list. A network error does nothing. The level is read from
     * newCustomerMineInfo when the response arrives, and the host activity must be a BaseActivity
     * for the cast.
     */
    protected synchronized void showMemberLevelUpDialog() {
        ShopApi.getInstance().getLevelGifts(LoginState.customer.getCustomerId(),
                newCustomerMineInfo.getCurrentVIPLevel(), new com.u1city.module.a.c(this) {
                    @Override
                    public void a(JSONObject response) {
                        com.u1city.module.a.a_2 listResponse = new com.u1city.module.a.a_2(response);
                        b.c(TAG, response.toString());
                        if (listResponse.f()) {
                            try {
                                List giftsBeanList = com.u1city.androidframe.utils.json.a_2.a().listFromJson(
                                        listResponse.f("packageList"), GiftBean.class);
                                new LevelUpDialog((BaseActivity) MeFragment.this.getActivity(),
                                        newCustomerMineInfo.getCurrentVIPLevel())
                                        .show(giftsBeanList);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else if (listResponse.h()) {
                            new LevelUpDialog((BaseActivity) MeFragment.this.getActivity(),
                                    newCustomerMineInfo.getCurrentVIPLevel()).show(null);
                        }
                    }

                    @Override
                    public void a(VolleyError error) {
                    }
                });
    }

    /**
     * Animates an image from its current layout size back to imgWidth x imgHeight over 200 ms;
     * each frame sets size = start - (start - end) * progress. Example: start width 1140, end 1080
     * and progress 0.5 give 1110.
     */
    @SuppressLint("NewApi")
    public void replyImage(final ImageView imageView) {
        final float startW = imageView.getLayoutParams().width;
        final float startH = imageView.getLayoutParams().height;


        final float endW = imgWidth;
        final float endH = imgHeight;

        final ValueAnimator animator = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float num = (Float) animation.getAnimatedValue();
                setImageLayoutParams(imageView, (int) (startW - (startW - endW) * num),
                        (int) (startH - (startH - endH) * num));
            }
        });

        animator.start();
        b.c(TAG, "Resize");
    }

    /**
     * Writes the width and height into the view's existing layout params and sets them again so
     * the view is laid out anew. It is shared by the initial sizing, the zoom moves and the return
     * animation.
     */
    public void setImageLayoutParams(ImageView image, int w, int h) {
        ViewGroup.LayoutParams para = image.getLayoutParams();
        para.width = w;
        para.height = h;
        image.setLayoutParams(para);
    }

    @Override
    protected int setLayoutResId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void lazyLoadData() {
        getData();
    }

    @Override
    public boolean openImmersion() {
        return true;
    }

    @Override
    public void setImmersion() {
        getImmersion().apply();
    }

    /**
     * Prepares the fragment before any data arrives: it registers the broadcast actions, binds
     * views, attaches this class as click listener, sets up the IM row, sizes both header images
     * and installs the zoom touch listener. EventBus registration comes last.
     */
    @Override
    protected void onViewCreatedMvp() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("ACTION_REFRESH_ME");
        intentFilter.addAction("ACTION_REFRESH_FAVOR_NUM");
        intentFilter.addAction("ACTION_REFRESH_MAINACTIVITY");
        // setIntentFilter hands these three actions to the base class, and onReceiveBroadCast
        // handles them.
        setIntentFilter(intentFilter);

        memberVipLevelRemark = (TextView) findViewById(R.id.tv_member_vip_level_remark);
        memberVipBlackCard = (TextView) findViewById(R.id.tv_black_card_member);
        userName = (TextView) findViewById(R.id.tv_user_name);
        userBlackCardName = (TextView) findViewById(R.id.tv_black_card_user_name);
        userImage = (ImageView) findViewById(R.id.riv_user_image);
        userBlackCardImage = (ImageView) findViewById(R.id.riv_black_card_user_image);
        advertBlackCardImage = (ImageView) findViewById(R.id.black_card_advert);
        pointNum = (TextView) findViewById(R.id.tv_point_num);
        favorNum = (TextView) findViewById(R.id.tv_favor_num);
        currentVIPLevel = (TextView) findViewById(R.id.tv_user_vip_level);
        shareNum = (TextView) findViewById(R.id.tv_share_num);
        blackCardCallUpNum = (TextView) findViewById(R.id.tv_black_card_call_up_num);

        unread = (ImageView) findViewById(R.id.iv_unread);
        unBlackCardread = (ImageView) findViewById(R.id.iv_black_card_unread);
        shopCarNumTv = (TextView) findViewById(R.id.fragment_me_message_note_tv);

        levelTv = (TextView) findViewById(R.id.tv_level);

        tvWallet = (TextView) findViewById(R.id.tv_wallet);
        daiVouchersNum = (TextView) findViewById(R.id.tv_dai_vouchers_num);
        liVouchersNum = (TextView) findViewById(R.id.tv_li_vouchers_num);
        youVouchersNum = (TextView) findViewById(R.id.tv_you_vouchers_num);
        fuVouchersNum = (TextView) findViewById(R.id.tv_fu_vouchers_num);
        unreadSystemMsg = (ImageView) findViewById(R.id.iv_unread_system_msg);
        waitPaymentNum = (TextView) findViewById(R.id.tv_payment_num);
        waitSendNum = (TextView) findViewById(R.id.tv_waiting_send_num);
        deliveryNum = (TextView) findViewById(R.id.tv_delivery_num);
        refundNum = (TextView) findViewById(R.id.tv_refund_num);
        evaluateNum = (TextView) findViewById(R.id.tv_nocommend_num);
        // Each view registered here routes its taps to onClick, which dispatches by view id.
        findViewById(R.id.ll_groupon).setOnClickListener(this);
        findViewById(R.id.ll_activity).setOnClickListener(this);
        findViewById(R.id.ll_wallet).setOnClickListener(this);
        findViewById(R.id.ll_level).setOnClickListener(this);
        findViewById(R.id.ll_point).setOnClickListener(this);
        findViewById(R.id.rl_order).setOnClickListener(this);
        findViewById(R.id.ll_favor).setOnClickListener(this);
        findViewById(R.id.ll_share).setOnClickListener(this);
        findViewById(R.id.ll_more).setOnClickListener(this);
        findViewById(R.id.rl_my_info).setOnClickListener(this);
        findViewById(R.id.riv_black_card_user_image).setOnClickListener(this);
        findViewById(R.id.iv_code).setOnClickListener(this);
        findViewById(R.id.iv_black_card_code).setOnClickListener(this);
        findViewById(R.id.iv_check_privilege).setOnClickListener(this);
        findViewById(R.id.black_card_advert).setOnClickListener(this);
        findViewById(R.id.iv_wangwang).setOnClickListener(this);
        findViewById(R.id.iv_message).setOnClickListener(this);
        findViewById(R.id.iv_black_card_message).setOnClickListener(this);
        findViewById(R.id.iv_cart).setOnClickListener(this);
        findViewById(R.id.ll_service).setOnClickListener(this);
        findViewById(R.id.ll_my_voucher).setOnClickListener(this);
        findViewById(R.id.ll_dai_vouchers).setOnClickListener(this);
        findViewById(R.id.ll_you_vouchers).setOnClickListener(this);
        findViewById(R.id.ll_li_vouchers).setOnClickListener(this);
        findViewById(R.id.ll_fu_vouchers).setOnClickListener(this);
        findViewById(R.id.rl_payment).setOnClickListener(this);
        findViewById(R.id.rl_waiting_send).setOnClickListener(this);
        findViewById(R.id.rl_delivery).setOnClickListener(this);
        findViewById(R.id.rl_to_evaluate).setOnClickListener(this);
        findViewById(R.id.rl_reimbursed).setOnClickListener(this);
        findViewById(R.id.ll_black_card_call_up).setOnClickListener(this);
        initUnifiedCustomerCenter();
        sv_anim_scroll = (ScrollView) findViewById(R.id.sv_anim_scroll);
        iv_anim_scroll = (ImageView) findViewById(R.id.iv_anim_scroll);
        iv_anim_black_card_scroll = (ImageView) findViewById(R.id.iv_anim_black_card_scroll);
        rl_me_title = (FrameLayout) findViewById(R.id.rl_me_title);

        // Rest size: the width comes from e.a_2.a(getActivity()) and the height is scaled by
        // 706/1125. Example: 1080 gives 677.76, applied as 677; ratio is about 0.6276.
        imgWidth = com.u1city.androidframe.common.e.a_2.a(getActivity());
        imgHeight = imgWidth * 706 / 1125;
        ratio = imgHeight / imgWidth;
        imgWidth = com.u1city.androidframe.common.e.a_2.a(getActivity());
        imgHeight = imgWidth * ratio;

        // Both headers get the same rest size, so either one fits when it is shown.
        setImageLayoutParams(iv_anim_scroll, (int) imgWidth, (int) imgHeight);
        setImageLayoutParams(iv_anim_black_card_scroll, (int) imgWidth, (int) imgHeight);

        // Pull-down zoom of the header background images
        sv_anim_scroll.setOnTouchListener(new View.OnTouchListener() {

            @SuppressLint({"ClickableViewAccessibility", "NewApi"})
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE: {
                        // Outside a zoom, the start point is captured only when the scroll view is
                        // at its top; otherwise the move breaks out, returns false, and the scroll
                        // view scrolls normally.
                        if (!mScaling) {
                            if (sv_anim_scroll.getScrollY() == 0) {
                                mFirstPosition = event.getY();
                            } else {
                                break;
                            }
                        }
                        b.c(TAG, "onMove");
                        // The zoom follows 60% of the finger travel: a 100-pixel pull adds 60 to
                        // the width, so 1080 becomes 1140 and the height about 715.
                        int distance = (int) ((event.getY() - mFirstPosition) * 0.6);
                        // Moving above the start point stops zooming and leaves the move to the
                        // scroll view.
                        if (distance < 0) {
                            break;
                        }
                        mScaling = true;
                        setImageLayoutParams(iv_anim_scroll,
                                (int) imgWidth + distance, (int) ((imgWidth + distance) * ratio));
                        setImageLayoutParams(iv_anim_black_card_scroll,
                                (int) imgWidth + distance, (int) ((imgWidth + distance) * ratio));
                        // Returning true consumes the move, so the scroll view does not scroll
                        // while the header is zooming.
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                        // On release both headers animate back to the rest size; the break then
                        // returns false so the scroll view still handles the up event.
                        mScaling = false;
                        b.c(TAG, "onTouchup");
                        replyImage(iv_anim_scroll);
                        replyImage(iv_anim_black_card_scroll);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Registered after all views are bound, so a MeRefreshEvent cannot reach getData before
        // the views exist.
        EventBus.getDefault().register(this);
    }

    /**
     * MAIN thread mode delivers the event on the UI thread, so getData and the view updates it
     * causes run there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MeRefreshEvent event) {
        // Reloads only when event.refresh is true.
        if (event.refresh) {
            getData();
        }
    }


}
