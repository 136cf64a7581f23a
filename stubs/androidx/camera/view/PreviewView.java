// Stand-in for CameraX's PreviewView (androidx.camera:camera-view, not served here): shows the frames a
// bound Preview hands it.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.MeteringPointFactory;
import androidx.camera.core.Preview;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return frame -> setBackground(new BitmapDrawable(getResources(), frame));
    }

    public MeteringPointFactory getMeteringPointFactory() {
        // The view coordinates are simply divided by the view size, with no scale-type or crop
        // mapping as in CameraX.
        return new MeteringPointFactory(getWidth(), getHeight());
    }
}
