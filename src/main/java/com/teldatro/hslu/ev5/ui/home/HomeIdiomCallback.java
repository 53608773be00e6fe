/*
 * Receives the outcome of an idiom lookup for the home tab. On success it stores the basic data,
 * draws the pinyin grid and the story from it, points the fragment's media player at the idiom's
 * audio and closes the loading dialog. On error it closes the loading dialog and opens the error
 * dialog.
 */
package com.teldatro.hslu.ev5.ui.home;

import android.media.MediaPlayer;

import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.bean.DetailDataBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;
import com.teldatro.hslu.ev5.net.IdiomApi;
import com.teldatro.hslu.ev5.net.IdiomCallback;

import java.io.IOException;

/**
 * Shows the home tab's requested idiom: its pinyin grid, its story and its pronunciation clip;
 * on failure the network-error dialog.
 */
public class HomeIdiomCallback implements IdiomCallback {
    private final HomeFragment fragment;

    public HomeIdiomCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(BasicDataBean basic, DetailDataBean detail) {
        // The grid is drawn from the value setCurrentBean returns, and the story reads the bean
        // back, so both show the same idiom.
        HomeFragment.showPinyinGrid(fragment, HomeFragment.setCurrentBean(fragment, basic));
        HomeFragment.showStory(fragment, HomeFragment.getCurrentBean(fragment));
        // A new clip replaces the old one, which stops it, so play is allowed again.
        MediaPlayer mediaPlayer = HomeFragment.getMediaPlayer(fragment);
        HomeFragment.setCanPlay(fragment, true);
        try {
            // reset returns the player to its idle state, whatever clip it held, and setDataSource
            // is only allowed from that state.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(IdiomApi.audioUrl(app.getInstance(), HomeFragment.getIdiom(fragment)));
            // prepareAsync returns at once; the clip can be started only after the player reports
            // it is prepared.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // This runs even when setting the source failed, so the loading dialog is always closed on
        // success.
        HomeFragment.dismissLoading(fragment);
    }

    @Override
    public void onError() {
        HomeFragment.dismissLoading(fragment);
        HomeFragment.showWebError(fragment);
    }
}
