/*
 * Checks that FloatController holds three children in order: complete view, error view, then its
 * pip control view. It also checks that setCanOpenPip switches the first child of the pip control
 * between GONE and VISIBLE.
 */
package cn.dorrivio.vod.pip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dueeeke.videocontroller.component.CompleteView;
import com.dueeeke.videocontroller.component.ErrorView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FloatControllerTest {

    @Test
    public void holdsItsComponentsAndShowsOrHidesTheOpenControl() {
        FloatController controller = new FloatController(RuntimeEnvironment.getApplication());
        assertEquals(3, controller.getChildCount());
        assertTrue(controller.getChildAt(0) instanceof CompleteView);
        assertTrue(controller.getChildAt(1) instanceof ErrorView);
        assertTrue(controller.getChildAt(2) == controller.mPipControlView);

        // The open control is taken as the pip control's first child, so reordering that view's
        // children breaks this test.
        View open = controller.mPipControlView.getChildAt(0);
        controller.setCanOpenPip(false);
        assertEquals(View.GONE, open.getVisibility());
        controller.setCanOpenPip(true);
        assertEquals(View.VISIBLE, open.getVisibility());
    }
}
