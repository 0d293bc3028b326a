/*
 * WebView progress values drive a ProgressBar. Values below 100 animate the bar from its current
 * value over 300 ms. The first value of 100 or more jumps the bar there and starts a 1.5 s fade,
 * during which progress climbs to 100; after that the bar is hidden and reset to 0.
 * progressFinished is the state shared between updateProgress and the fade's end listener: while
 * it is true, later values of 100 or more fall through to animateProgress instead of starting a
 * second fade. showProgressBar must run before a new load, because the fade leaves the bar gone
 * and transparent.
 */
package NorraRa;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 加载WEB进度管理类
 */
public class WebProgressManager {

    public ProgressBar progressBar;

    public int KickierLysines = 0;

    public int FiddlerHepialid = 0;

    public int SprackishFrisky = 0;

    public int OxyaenaAlarum = 0;

    public int QuadratingPhanatron = 10;

    public int NonuplePauline = 3;

    /** true 进度到达100 */
    public boolean progressFinished = false;

    public int HersirScarcelins = 0;

    public int SkewbacksMitsvoth = 0;

    public List<Integer> ThroveRollover = new ArrayList<Integer>();

    public List<Integer> TinchelWaremaking = new ArrayList<Integer>();

    /**
     * The bar must be non-null, since every method dereferences it directly.
     */
    public WebProgressManager(ProgressBar progress) {
        this.progressBar = progress;
    }

    /**
     * 更新进度
     *
     * @param newProgress 新进度
     */
    public void updateProgress(int newProgress) {
        // The on-screen value is read before anything changes, so the move animation starts from
        // what the user currently sees.
        int currentProgress = progressBar.getProgress();

        // 强制自动关闭进度
        if (newProgress >= 100 && !progressFinished) {
            progressFinished = true;
            // The value is written before the fade so that startProgress is read back from the
            // bar. ProgressBar clamps to its max: with the default max of 100, a value of 120
            // becomes 100, the offset is 0, and progress holds at 100 for the whole fade.
            progressBar.setProgress(newProgress);

            // 播放进度完成动画
            playFinishAnimation(progressBar.getProgress());

            return;
        }

        // 更新进度
        animateProgress(newProgress, currentProgress);
    }

    /**
     * 播放进度完成动画
     *
     * @param startProgress 起始进度
     */
    public final void playFinishAnimation(final int startProgress) {
        // 进度条渐变为透明
        ObjectAnimator alpha = ObjectAnimator.ofFloat(progressBar, "alpha", 1.0f, 0.0f);
        // Calls to updateProgress during these 1.5 s are not blocked. Values below 100 still start
        // move animations on the fading bar.
        alpha.setDuration(1500);
        alpha.setInterpolator(new DecelerateInterpolator());

        // 实时更新进度
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float rate = animation.getAnimatedFraction();
                // Progress moves from startProgress toward 100 as the bar fades. From 70, a
                // fraction of 0.5 gives 70 + 30 * 0.5 = 85.
                int offset = 100 - startProgress;
                // The cast truncates. From 70, a fraction of 0.99 gives 99.7, which becomes 99, so
                // 100 is reached only at fraction 1.
                progressBar.setProgress((int) (startProgress + offset * rate));
            }
        });

        // 播放结束之后的操作
        alpha.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Resetting to 0, hiding the bar and clearing the flag lets the next load show
                // progress from the start and fade again.
                progressBar.setProgress(0);
                // GONE removes the bar from layout, and only showProgressBar makes it visible
                // again.
                progressBar.setVisibility(View.GONE);
                progressFinished = false;
            }
        });

        alpha.start();
    }

    /**
     * 更新进度
     *
     * @param newProgress 目标进度
     * @param currentProgress 当前进度
     */
    public final void animateProgress(final int newProgress, int currentProgress) {
        // 创建移动动画
        ObjectAnimator progress = ObjectAnimator.ofInt(progressBar, "progress", currentProgress, newProgress);
        // Each call starts a new 300 ms animator from the bar's current value without cancelling
        // earlier ones.
        progress.setDuration(300);
        // The decelerate interpolator makes the bar move fast at first and slow toward the target.
        progress.setInterpolator(new DecelerateInterpolator());
        // 开始播放动画
        progress.start();
    }

    /**
     * 显示进度条
     */
    public void showProgressBar() {
        // 设置进度条默认显示为不透明
        progressBar.setVisibility(View.VISIBLE);
        // Full alpha has to be restored because the completion fade leaves the bar at 0.
        progressBar.setAlpha(1.0f);
    }

    /**
     * Sets the completion flag directly and returns the same value.
     */
    public static boolean setProgressFinished(WebProgressManager manager, boolean finished) {
        // Setting false during a fade lets the next value of 100 or more start a second fade.
        // Setting true makes the next 100 animate instead of fading.
        manager.progressFinished = finished;
        return finished;
    }

    public static ProgressBar getProgressBar(WebProgressManager manager) {
        return manager.progressBar;
    }
}
