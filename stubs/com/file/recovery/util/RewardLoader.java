// Stand-in for the ad network, which can't be had here (see README): every load reports that no
// ad was loaded.
package com.file.recovery.util;

public class RewardLoader {

    public interface RewardListener {

        void onLoaded(boolean success);
    }

    private static final RewardLoader instance = new RewardLoader();

    public static RewardLoader getInstance() {
        return instance;
    }

    public void load(RewardListener listener) {
        listener.onLoaded(false);
    }
}
