package com.priteria.dogrun;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.priteria.dogrun.manager.SceneManager;

import java.time.Duration;

import org.andengine.opengl.view.RenderSurfaceView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start: runs GameActivity under Robolectric on an 800x480 landscape screen and plays the
 * commands of the system property "play", separated by ';':
 * wait S, down X Y, move X Y, up X Y, tap X Y (game points, the 800x480 camera with y up), back, blur.
 * While a touch is down, wait S also lets S seconds of the wall clock pass, as a held finger does.
 * Run it by name: mvn -q test -Dtest=Play -Dplay="wait 3; tap 635 400; wait 1".
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Play {

    GameActivity activity;
    View surface;
    Intent lastStarted;
    boolean touching;

    public void start() {
        activity = Robolectric.buildActivity(GameActivity.class).create().start().resume().visible().get();
        surface = find(activity.getWindow().getDecorView());
    }

    /** Runs one command and returns its line: the command, the current scene and the started activities. */
    public String run(String command) {
        String[] w = command.trim().split("\\s+");
        switch (w[0]) {
            case "wait":
                Duration span = Duration.ofMillis((long) (Double.parseDouble(w[1]) * 1000));
                if (touching) {
                    try {
                        Thread.sleep(span.toMillis());
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                shadowOf(Looper.getMainLooper()).idleFor(span);
                break;
            case "down":
                touch(MotionEvent.ACTION_DOWN, w);
                touching = true;
                break;
            case "move":
                touch(MotionEvent.ACTION_MOVE, w);
                break;
            case "up":
                touch(MotionEvent.ACTION_UP, w);
                touching = false;
                break;
            case "tap":
                touch(MotionEvent.ACTION_DOWN, w);
                touch(MotionEvent.ACTION_UP, w);
                break;
            case "back":
                activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                break;
            case "blur":
                activity.onWindowFocusChanged(false);
                break;
            default:
                throw new IllegalArgumentException("unknown command: " + command);
        }
        StringBuilder line = new StringBuilder(command.trim()).append(" -> ")
                .append(SceneManager.getInstance().getCurrentScene().getClass().getSimpleName());
        for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
            lastStarted = i;
            line.append(" | started ").append(i.getAction()).append(" type=").append(i.getType()).append(" data=").append(i.getData());
        }
        return line.toString();
    }

    private void touch(int action, String[] w) {
        float width = surface.getWidth() > 0 ? surface.getWidth() : GameActivity.CAMERA_WIDTH;
        float height = surface.getHeight() > 0 ? surface.getHeight() : GameActivity.CAMERA_HEIGHT;
        float x = Float.parseFloat(w[1]) / GameActivity.CAMERA_WIDTH * width;
        float y = (1 - Float.parseFloat(w[2]) / GameActivity.CAMERA_HEIGHT) * height;
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        surface.dispatchTouchEvent(event);
        event.recycle();
    }

    private static View find(View view) {
        if (view instanceof RenderSurfaceView) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void play() {
        start();
        for (String command : System.getProperty("play", "wait 3").split(";")) {
            if (!command.trim().isEmpty()) {
                System.out.println(run(command));
            }
        }
    }
}
