/*
 * Shows one video in an ExoPlayer view and takes orders from a VideoDetailPresenter. onCreate
 * reads the URL from the fragment arguments. onCreateView then attaches the presenter and prepares
 * that URL paused. Later the presenter can call loadVideo with other URLs, and each call reuses
 * the same player. The player is paused in onPause, unhooked from the view when the view goes, and
 * released in onDestroy, while a playback error offers a retry that reloads the argument URL.
 */
package app.video;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.material.snackbar.Snackbar;

import de.oblefen.net.common.R;
import de.oblefen.net.common.data.model.JsonVideo;

import app.base.ActivityStateProxy;
import app.navigation3.NavigationDrawerActivity;

import javax.inject.Inject;

public class VideoDetailFragment extends Fragment implements VideoDetailView,
                                                             Player.EventListener
{
    public static final String TAG = VideoDetailFragment.class.getSimpleName();
    
    FrameLayout rootLayout;
    PlayerView playerView;
    @Inject VideoDetailPresenter presenter;
    
    
    private SimpleExoPlayer player;
    private String videoUrl;
    
    @Override
    public void loadVideo(String url, long seek, boolean playBack)
    {
        if (!TextUtils.isEmpty(url)) {
            
            // These selector settings reach the player only when a new player is built below, so
            // later calls keep the first player's selector.
            AdaptiveTrackSelection.Factory adaptiveTrackSelectionFactory =
                    new AdaptiveTrackSelection.Factory(1000,
                                                       4000,
                                                       5000,
                                                       0.0F);
            
            DefaultTrackSelector trackSelector = new DefaultTrackSelector(adaptiveTrackSelectionFactory);
            
            if (player == null) {
                player = ExoPlayerFactory.newSimpleInstance(getActivity(), trackSelector);
            }
            // Removing before adding keeps exactly one registration of this fragment, since
            // loadVideo runs again on retries and on presenter events.
            player.removeListener(this);
            player.addListener(this);
            
            // playerView must already be set, which onCreateView does before its first call.
            playerView.setPlayer(player);
    
            DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getContext(),
                                                                                      Util.getUserAgent(getContext(), getResources().getString(R.string.app_name)));
            
            DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
    
            // No event handler or listener is passed, so load failures reach this fragment only
            // through onPlayerError.
            ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(url),
                                                                        dataSourceFactory, extractorsFactory, null, null);
            // prepare replaces whatever media the player had. When playBack is false the
            // play-when-ready flag is left unchanged, so a freshly created player stays paused
            // after preparing.
            player.prepare(videoSource);
            
            if (playBack) {
                startPlayer();
            }
        }
    }
    
    public void pausePlayer()
    {
        if (player != null) {
            player.setPlayWhenReady(false);
        }
    }
    
    public void startPlayer()
    {
        if (player != null) {
            player.setPlayWhenReady(true);
        }
    }
    
    /**
     * Nulling the field makes the next loadVideo build a new player.
     */
    public void releasePlayer()
    {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // The host must be a NavigationDrawerActivity, because the presenter is injected through
        // it.
        super.onCreate(savedInstanceState);
        ((NavigationDrawerActivity) getActivity()).createNavigationConfig().injectViewModel(this);
        
        // Only a non-empty URL from the parcelled video is kept; otherwise videoUrl stays null and
        // the first loadVideo does nothing.
        Bundle b = getArguments();
        if (b != null) {
            JsonVideo jsonVideo = b.getParcelable("VideoDetailFragment.VIDEO_EXTRA_KEY");
            if (jsonVideo != null){
                String url=jsonVideo.videoUrl();
                if (!TextUtils.isEmpty(url)) {
                    videoUrl=url;
                }
            }
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        super.onCreateView(inflater, container, savedInstanceState);
        // With no container nothing is inflated, the views stay unset and null is returned, so no
        // video is prepared.
        View view = null;
        if (container != null) {
            view = inflater.inflate(R.layout.activity_video_detail, container, false);
            rootLayout = (FrameLayout) view.findViewById(R.id.fl_root);
            playerView = (PlayerView) view.findViewById(R.id.player_view);
            // The views are found before loadVideo runs, because loadVideo hands the player to
            // playerView.
            presenter.attach(this);
            // don't play directly
            loadVideo(videoUrl, 0, false);
        }
        return view;
    }
    
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        presenter.detach();
        releasePlayer();
    }
    
    @Override
    public void onDestroyView()
    {
        // The player outlives the view; detaching it here leaves it to be released in onDestroy.
        super.onDestroyView();
        presenter.detach();
        if (playerView != null) {
            playerView.setPlayer(null);
        }
    }
    
    @Override
    public void onPause()
    {
        // Bus events stop here until onResume subscribes again through onAppear.
        super.onPause();
        presenter.unsubscribe();
        pausePlayer();
    }
    
    @Override
    public void onPlayerError(ExoPlaybackException error)
    {
        Snackbar snackbar = Snackbar.make(rootLayout, R.string.loading_failed, Snackbar.LENGTH_INDEFINITE);
        // Retry reloads videoUrl from the arguments and plays it; URLs the presenter passes to
        // loadVideo are not stored there.
        snackbar.setAction(R.string.retry_data_loading, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                loadVideo(videoUrl, 0, true);
            }
        }).show();
    }
    
    @Override
    public void onResume()
    {
        super.onResume();
        presenter.onAppear();
    }
    
    @Override
    public void refresh()
    {
        // The presenter calls this when its event stream fails.
        Snackbar.make(rootLayout, R.string.loading_failed, Snackbar.LENGTH_LONG).show();
    }
    
    @Override
    public ActivityStateProxy getActivityStateProxy()
    {
        return null;
    }
    
    /**
     * The remaining player callbacks are left empty; only errors are handled.
     */
    @Override
    public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
    {
    }
    
    @Override
    public void onPositionDiscontinuity(int reason)
    {
    }
    
    @Override
    public void onRepeatModeChanged(int repeatMode)
    {
    }
    
    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
    {
    }
    
    @Override
    public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections)
    {
    }
}
