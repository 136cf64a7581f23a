/*
 * Checks under Robolectric that this module's generated binding classes match their layouts, and
 * that DisposeDialog shows its message with save and delete labels. Each test gets a fresh
 * activity and inflater, because JUnit makes a new test object per method. assertBinds checks each
 * data-binding layout two ways: through DataBindingUtil.inflate, and through bind on a view
 * inflated by hand. The view-binding test only needs each generated class to find one of its
 * views.
 */
package cn.rf.fhh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.appinfo.DisposeDialog;
import cn.rf.fhh.databinding.ActivityAlbumBinding;
import cn.rf.fhh.databinding.ActivityBodyScanBinding;
import cn.rf.fhh.databinding.ActivityCardScanBinding;
import cn.rf.fhh.databinding.ActivityImagesourceLayoutBinding;
import cn.rf.fhh.databinding.DisposeDialogLayoutBindingImpl;
import cn.rf.fhh.databinding.FragmentImageSourceBindingImpl;
import cn.rf.fhh.databinding.ItemImgSelectLayoutBindingImpl;
import cn.rf.fhh.databinding.ItemUninstallLayoutBindingImpl;

import com.brivirix.func.web.TestWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {

    /**
     * Built through setup so the inflater has a themed, resumed context to inflate layouts and
     * show the dialog with.
     */
    private final Activity activity = Robolectric.buildActivity(TestWebActivity.class).setup().get();
    private final LayoutInflater inflater = LayoutInflater.from(activity);

    @Test
    public void disposeDialogShowsItsMessageWithSaveAndDelete() {
        DisposeDialog dialog = new DisposeDialog(activity);
        // The text is set before show, so the check below proves it survives show.
        dialog.getTxtMsg().setText("清理 3 个文件");
        dialog.show();

        Dialog shown = ShadowDialog.getLatestDialog();
        // ShadowDialog records the last dialog shown, so sameness proves show went through this
        // very instance.
        assertSame(dialog, shown);
        assertEquals("清理 3 个文件", ((TextView) shown.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("保存", dialog.getTextSave().getText().toString());
        assertEquals("删除", dialog.getTextDelete().getText().toString());
        // isShown is true only when the view and all its ancestors are visible and attached, so
        // this also checks that the dialog window is up.
        assertTrue(dialog.getTextSave().isShown());
    }

    @Test
    public void theModuleMapperBindsItsFourLayouts() {
        assertBinds(R.layout.dispose_dialog_layout, DisposeDialogLayoutBindingImpl.class);
        assertBinds(R.layout.fragment_image_source, FragmentImageSourceBindingImpl.class);
        assertBinds(R.layout.item_img_select_layout, ItemImgSelectLayoutBindingImpl.class);
        assertBinds(R.layout.item_uninstall_layout, ItemUninstallLayoutBindingImpl.class);
    }

    @Test
    public void theViewBindingsInflateTheirLayouts() {
        // A non-null field shows that the generated class found a view with that id in the
        // inflated layout.
        assertNotNull(ActivityAlbumBinding.inflate(inflater).deleteBtn);
        assertNotNull(ActivityBodyScanBinding.inflate(inflater).bodyScanText);
        assertNotNull(ActivityCardScanBinding.inflate(inflater).toGetPic);
        assertNotNull(ActivityImagesourceLayoutBinding.inflate(inflater).sourceContentLayout);
    }

    private void assertBinds(int layout, Class<?> bindingClass) {
        // A null parent with attach false gives a detached root; the mapper must hand back the
        // Impl class for this layout id.
        ViewDataBinding inflated = DataBindingUtil.inflate(inflater, layout, null, false);
        assertEquals(bindingClass, inflated.getClass());
        // A view inflated by hand is found by its root's tag.
        View root = inflater.inflate(layout, null);
        ViewDataBinding bound = DataBindingUtil.bind(root);
        assertEquals(bindingClass, bound.getClass());
        // bind must wrap the given view as its root rather than inflate a new one.
        assertSame(root, bound.getRoot());
    }
}
