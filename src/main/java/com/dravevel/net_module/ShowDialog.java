/*
 * Builds non-cancelable loading dialogs from the app's dialog style and the guide_dialog_loading
 * layout, and returns the builder so that callers create and show the dialog. NetAsynRequest.start
 * uses the two-argument form, so the back key cannot close that dialog and only onfinish does.
 */
package com.dravevel.net_module;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravevel.netutildemo.R;

public class ShowDialog {

    /**
     * Puts content into the layout's dialog_content view; the layout root must be a LinearLayout
     * or the cast throws.
     */
    public static AlertDialog.Builder getDialog(Context context, String content) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context,R.style.dialog);
        dialog.setCancelable(false);
        dialog.setTitle(context.getString(R.string.please_wait_text));
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        LinearLayout layout = (LinearLayout)inflater.inflate(R.layout.guide_dialog_loading,null);
        TextView textView = (TextView) layout.findViewById(R.id.dialog_content);
        textView.setText(content);
        dialog.setView(layout);
        return dialog;
    }

    /**
     * Same dialog without setting the content text, so the layout's own text shows.
     */
    public static AlertDialog.Builder getDialog(Context context){
        AlertDialog.Builder dialog = new AlertDialog.Builder(context,R.style.dialog);
        dialog.setCancelable(false);
        dialog.setTitle(context.getString(R.string.please_wait_text));
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialog.setView(inflater.inflate(R.layout.guide_dialog_loading,null));
        return dialog;
    }

    public interface CallBack{

        void callBack(String visitCode);
    }
}
