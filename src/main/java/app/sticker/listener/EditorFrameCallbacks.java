/*
 * Receives callbacks from one sticker frame on the canvas. Selecting it takes the previously
 * selected sticker out of edit mode and puts this one in. Deleting removes the frame from the
 * shared sticker list and from the main layout.
 */
package app.sticker.listener;

import android.annotation.SuppressLint;
import android.graphics.Paint;

import com.branoro.indian.army.uniform_changer.UI.Activity_IndianArmy_SetImage;
import com.branoro.indian.army.uniform_changer.UI.Add_Text;

import app.sticker.widget.StickerView;
import app.sticker.widget.StickerView.StickerOperationListener;

public class EditorFrameCallbacks implements StickerOperationListener {
    public final Add_Text editor;
    public final StickerView frame;

    public EditorFrameCallbacks(Add_Text editor, StickerView frame) {
        this.editor = editor;
        this.frame = frame;
    }

    @Override
    public void onEdit(StickerView view) {
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onPaintChange(StickerView view, Paint paint, boolean colorChanged) {
    }

    @Override
    public void onTop(StickerView view) {
    }

    @Override
    public void onSelect(StickerView view) {
        // Needs selectedSticker to be non-null here. The old sticker is unmarked before the shared
        // field is overwritten, or it would stay in edit mode.
        Activity_IndianArmy_SetImage.selectedSticker.setInEdit(false);
        Activity_IndianArmy_SetImage.selectedSticker = view;
        view.setInEdit(true);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onDeleteClick() {
        Activity_IndianArmy_SetImage.stickerViews.remove(frame);
        Activity_IndianArmy_SetImage.mainLayout.removeView(frame);
    }
}
