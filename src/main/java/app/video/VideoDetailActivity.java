/*
 * Plays one video from the URL in the intent extra, starting as soon as the screen is created. One
 * ExoPlayer is made on the first load and reused by later loads such as a retry. onPause only
 * pauses playback and onDestroy stops and releases the player. A playback error shows a snackbar
 * that stays until the user retries, which plays the same URL from the start, while a refresh from
 * the presenter shows a short failure message.
 */
package app.video;

import android.annotation.SuppressLint;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.ApplicationBase;
import de.oblefen.net.common.R;

import app.base.BaseActivity;
import app.injection.ActivityComponentImpl;
import app.injection.UiInjector;
import instrument.activity.InstrumentModule;

import javax.inject.Inject;

/**
 * Plays the video whose url comes with the intent, full screen and right away. The player is
 * paused with the activity and released when it is destroyed.
 */
@SuppressLint("Registered")
public class VideoDetailActivity extends BaseActivity implements VideoDetailView, Player.EventListener {

    FrameLayout rootLayout;
    PlayerView playerView;
    @Inject
    VideoDetailPresenter presenter;

    private SimpleExoPlayer player;
    private String videoUrl;
    private UiInjector component;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate; the component is built once and kept in a field.
        createNavigationConfig().injectModel(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        rootLayout = findViewById(R.id.fl_root);
        playerView = findViewById(R.id.player_view);
        // A missing extra gives null, and loadVideo then does nothing.
        videoUrl = getIntent().getStringExtra("VideoDetailActivity.VIDEO_URL_EXTRA");
        presenter.attach(this);
        // Starts from position 0 and plays as soon as the player is ready.
        loadVideo(videoUrl, 0, true);
    }

    @Override
    public void loadVideo(String url, long seek, boolean playBack) {
        // With an empty or null URL the player is neither created nor changed.
        if (!TextUtils.isEmpty(url)) {
            // Same track selection and source set-up as VideoDetailFragment.
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(
                    new AdaptiveTrackSelection.Factory(1000, 4000, 5000, 0.0F));
            // The player is made on the first load only; later loads reuse it with the selector it
            // was made with.
            if (player == null) {
                player = ExoPlayerFactory.newSimpleInstance(this, trackSelector);
            }
            // Removing before adding keeps a single registration of this activity as listener,
            // however often loadVideo runs.
            player.removeListener(this);
            player.addListener(this);
            playerView.setPlayer(player);

            // The user agent of the requests is built from the app name.
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(this,
                    Util.getUserAgent(this, getResources().getString(R.string.app_name)));
            // Preparing with a new source replaces what the player had; the two nulls give no
            // handler and no listener for source events.
            player.prepare(new ExtractorMediaSource(Uri.parse(url), dataSourceFactory,
                    new DefaultExtractorsFactory(), null, null));
            // With playBack false the video is prepared but waits paused.
            player.setPlayWhenReady(playBack);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.onAppear();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter's subscriptions end with the pause.
        presenter.unsubscribe();
        if (player != null) {
            // Pauses only; the player keeps its position and is not restarted in onResume.
            player.setPlayWhenReady(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detach();
        if (player != null) {
            // Stop, then release the player's resources; clearing the field makes later calls see
            // no player.
            player.stop();
            player.release();
            player = null;
        }
    }

    @Override
    public void onPlayerError(ExoPlaybackException error) {
        // The message stays until the user retries or leaves the screen.
        Snackbar.make(rootLayout, R.string.loading_failed, Snackbar.LENGTH_INDEFINITE)
                .setAction(R.string.retry_data_loading, this::onRetryClicked)
                .show();
    }

    private void onRetryClicked(View view) {
        // A retry loads the same URL again from the start and plays it.
        loadVideo(videoUrl, 0, true);
    }

    @Override
    public void refresh() {
        // Failures the presenter reports get a short message with no retry.
        Snackbar.make(rootLayout, R.string.loading_failed, Snackbar.LENGTH_LONG).show();
    }

    @Override
    public UiInjector createNavigationConfig() {
        if (component == null) {
            component = ActivityComponentImpl.builder()
                    .appComponent(ApplicationBase.getInstance(this).getAppComponent())
                    .instrumentModule(new InstrumentModule(this))
                    .build();
        }
        return component;
    }
}
