/*
 * Builds and shows modal two-button dialogs on BaseDialog or MyDialog, each with a title, content
 * and button texts, wired to an OnDialogClickListener. A button click first calls the listener, if
 * one was given, then dismisses the dialog, and setCancelable(false) stops the back key from
 * closing it. The static isShow flag is shared across the process: once isShowRigh sets it to 1,
 * nothing here resets it, so every later showBaseDialog, showmyDialog and showhintDialog hides its
 * right button. The two MyDialog variants also stretch the window to the display width.
 */
package com.android.huiyuan.helper.utils;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.android.huiyuan.base.BaseAppActivity;
import com.android.huiyuan.wight.BaseDialog;
import com.android.huiyuan.wight.MyDialog;

public class DialogUtil {
/**
 * Starts at 0; only the value 1 is checked, and it means the right button is hidden.
 */
public static int isShow;
    /**
     * Left and right button callbacks; each runs before the dialog is dismissed.
     */
    public interface OnDialogClickListener{
        void onLeft();
        void onRight();
    }

    public static void  isShowRigh(){
        isShow=1;
    }
    public interface OnDialogInputClickListener{
        void onLeft(String info);
        void onRight();
    }



    /**
     * General two-button dialog; l and r are the left and right button texts.
     */
    public static void showBaseDialog(Context context, String title, String content, String l, String r,
                                                 final OnDialogClickListener onDialogClickListener) {
        final BaseDialog myDialog = new BaseDialog(context);
        myDialog.setCancelable(false);
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.getLeftButton().setText(l);
        if (isShow== 1){
            myDialog.getRighrButton().setVisibility(View.GONE);
        }
        // The text is set even when the button is hidden, so it shows correctly if visibility
        // changes later.
        myDialog.getRighrButton().setText(r);
        myDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onLeft();
                }
                myDialog.dismiss();
            }
        });
        myDialog.getRighrButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onRight();
                }
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }

    /**
     * Always hides the right button and the divider line regardless of isShow, leaving a single
     * left button; the right listener is attached but cannot be clicked while the button is gone.
     */
    public static void showBaseDialogOrleft(Context context, String title, String content, String l, String r,
                                           final OnDialogClickListener onDialogClickListener) {
        final BaseDialog myDialog = new BaseDialog(context);
        myDialog.setCancelable(false);
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.getLeftButton().setText(l);
        myDialog.getRighrButton().setVisibility(View.GONE);
        myDialog.getLineView().setVisibility(View.GONE);
        myDialog.getRighrButton().setText(r);
        myDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onLeft();
                }
                myDialog.dismiss();
            }
        });
        myDialog.getRighrButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onRight();
                }
                myDialog.dismiss();
            }
        });
        myDialog.show();
    }


    /**
     * Needs a BaseAppActivity rather than any Context because the width comes from the activity's
     * WindowManager.
     */
    public static void showmyDialog(BaseAppActivity context, String title, String content, String l, String r,
                                    final OnDialogClickListener onDialogClickListener) {
        final MyDialog myDialog = new MyDialog(context);
        myDialog.setCancelable(false);
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.getLeftButton().setText(l);
        if (isShow== 1){
            myDialog.getRighrButton().setVisibility(View.GONE);
        }
        myDialog.getRighrButton().setText(r);
        myDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onLeft();
                }
                myDialog.dismiss();
            }
        });
        myDialog.getRighrButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onRight();
                }
                myDialog.dismiss();
            }
        });
        // The window width is set to the full display width in pixels, for example 1080 on a
        // 1080-pixel-wide screen, and applied with setAttributes before show.
        Display display=context.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams=null;
        layoutParams=myDialog.getWindow().getAttributes();
        layoutParams.width=display.getWidth();
        myDialog.getWindow().setAttributes(layoutParams);
        myDialog.show();
    }



    /**
     * Hint variant that always hides the left button, so its text l is never applied and onLeft
     * cannot fire.
     */
    public static void showhintDialog(BaseAppActivity context, String title, String content, String l, String r,
                                    final OnDialogClickListener onDialogClickListener) {
        final MyDialog myDialog = new MyDialog(context);
        myDialog.setCancelable(false);
        myDialog.setTitle(title);
        myDialog.setContent(content);
        myDialog.getLeftButton().setVisibility(View.GONE);
        if (isShow== 1){
            myDialog.getRighrButton().setVisibility(View.GONE);
        }
        myDialog.getRighrButton().setText(r);
        myDialog.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onLeft();
                }
                myDialog.dismiss();
            }
        });
        myDialog.getRighrButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onDialogClickListener != null){
                    onDialogClickListener.onRight();
                }
                myDialog.dismiss();
            }
        });
        // Same full-width sizing as showmyDialog.
        Display display=context.getWindowManager().getDefaultDisplay();

        WindowManager.LayoutParams layoutParams=null;
        layoutParams=myDialog.getWindow().getAttributes();
        layoutParams.width=display.getWidth();
        myDialog.getWindow().setAttributes(layoutParams);
        myDialog.show();
    }


}
