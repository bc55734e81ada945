// Stand-in for XPopup (com.lxj.xpopup), not served: own code written from this project's call sites; only the members the project calls.
package com.lxj.xpopup;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

/** Entry point: {@code XPopup.Builder(ctx).enableDrag(b).dismissOnBackPressed(b).dismissOnTouchOutside(b).asCustom(popup).show()}. */
public class XPopup {

    private XPopup() {
    }

    /** Collects the show options and hands them to the popup given to {@link #asCustom}. */
    public static class Builder {
        private final Context context;
        private boolean enableDrag = true;
        private boolean dismissOnBackPressed = true;
        private boolean dismissOnTouchOutside = true;

        public Builder(Context context) {
            this.context = context;
        }

        /** Kept with the popup; this stand-in has no drag gesture, so popups never move by drag. */
        public Builder enableDrag(boolean enableDrag) {
            this.enableDrag = enableDrag;
            return this;
        }

        /** Whether the back key (through the host's OnBackPressedDispatcher) dismisses the popup. Default true. */
        public Builder dismissOnBackPressed(boolean dismissOnBackPressed) {
            this.dismissOnBackPressed = dismissOnBackPressed;
            return this;
        }

        /** Whether a tap on the dim area outside the content dismisses the popup. Default true. */
        public Builder dismissOnTouchOutside(boolean dismissOnTouchOutside) {
            this.dismissOnTouchOutside = dismissOnTouchOutside;
            return this;
        }

        /** Applies this builder's options to the popup and returns it; call {@code show()} on the result. */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.applyBuilderOptions(context, enableDrag, dismissOnBackPressed, dismissOnTouchOutside);
            return popupView;
        }
    }
}
