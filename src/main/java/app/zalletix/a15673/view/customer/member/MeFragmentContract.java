/*
 * The member-centre view's one callback, fed with each parsed member-info reply.
 */
package app.zalletix.a15673.view.customer.member;

import app.zalletix.a15673.model.javabean.customer.NewCustomerMineInfoBean;

public interface MeFragmentContract {
    interface View {
        void loadMineInfo(NewCustomerMineInfoBean response);
    }
}
