// Stand-in for the MoPub SDK (com.mopub:mopub-sdk, which cannot work here: parts it needs are not
// served on Maven Central): it answers as an offline device does, and fills only after a test
// calls MoPub.setTestFill(true).
package com.mopub.nativeads;

public class ViewBinder {

    final int layoutId;
    final int titleId;

    private ViewBinder(int layoutId, int titleId) {
        this.layoutId = layoutId;
        this.titleId = titleId;
    }

    public static class Builder {
        private final int layoutId;
        private int titleId;

        public Builder(int layoutId) {
            this.layoutId = layoutId;
        }

        public Builder titleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public ViewBinder build() {
            return new ViewBinder(layoutId, titleId);
        }
    }
}
