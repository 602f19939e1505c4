package com.we.modoo.modoo;

public final class R {

    private R() {

    }

    public static final class string {

        private string() {

        }

        public static final int modoo_init_first = 0x7f0f0064;
        public static final int modoo_login_callback_not_set = 0x7f0f0065;
        public static final int modoo_login_wexin_cancel = 0x7f0f0066;
        public static final int modoo_login_wexin_failed = 0x7f0f0067;
        public static final int modoo_login_wexin_success = 0x7f0f0068;
        public static final int modoo_share_callback_not_set = 0x7f0f0069;
        public static final int modoo_share_wexin_cancel = 0x7f0f006a;
        public static final int modoo_share_wexin_failed = 0x7f0f006b;
        public static final int modoo_share_wexin_success = 0x7f0f006c;
        public static final int modoo_wechat_not_install = 0x7f0f006d;
    }
}
