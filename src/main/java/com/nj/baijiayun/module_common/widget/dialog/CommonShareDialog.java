/*
 * Share targets: ShareBean is one entry of the share choices, with its icon, its label and the
 * ShapeTypeConfig platform it shares to.
 */
package com.nj.baijiayun.module_common.widget.dialog;

public class CommonShareDialog {

    public static class ShareBean {
        private final int iconRes;
        private final String name;
        private final String type;

        public ShareBean(int iconRes, String name, String type) {
            this.iconRes = iconRes;
            this.name = name;
            this.type = type;
        }

        public int getIconRes() {
            return iconRes;
        }

        public String getName() {
            return name;
        }

        public String getType() {
            return type;
        }
    }
}
