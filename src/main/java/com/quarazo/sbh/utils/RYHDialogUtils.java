/*
 * Builds and shows this app's dialogs: a loading box, a confirm/cancel box, a privacy-consent box
 * with two tappable links, and two bottom-sheet date pickers. Each method inflates its own layout,
 * wires buttons or the picker handler, shows the dialog and then adjusts the window, so nothing is
 * shared between calls. Button and picker results go back through RYHDialogListener or TimeCall,
 * and the dialog dismisses itself after the callback runs. The consent box also records the user's
 * choice through SpStorage before reporting it.
 */
package com.quarazo.sbh.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.quarazo.sbh.R;
import com.quarazo.sbh.app.MyApplication;
import com.quarazo.sbh.ui.activity.XieYiActivity;
import com.quarazo.sbh.widget.TimeSelector;
import com.quarazo.sbh.widget.shape.ShapeTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class RYHDialogUtils {
    /**
     * Callback for two-button dialogs: selectTrue runs for the confirm button and selectFalse for
     * the cancel button, each before the dialog is dismissed.
     */
    public interface RYHDialogListener {
        void selectTrue();

        void selectFalse();
    }

    //加载对话框
    public static Dialog showLoadingDialog(Context context) {
        // No buttons and no listener: the caller keeps the returned dialog and must dismiss it
        // when loading ends.
        final Dialog dialog = new Dialog(context);
        final View dialogInAppView = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width is the screen width minus 100 dp; for example, with screenWidth 1080 and
        // dp2px(100) returning 300, the dialog is 780 px wide.
        lp.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        // Dims the content behind the dialog to 30 percent.
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        // The layout is set straight on the window, so the window's own background, made
        // transparent above, frames it.
        window.setContentView(dialogInAppView);

        return dialog;
    }

    //退出对话框
    public static Dialog showLoginOutDialog(Context context, final String dialogTitle, final String dialogContent,
                                            final RYHDialogListener ryhDialogListener) {
        final Dialog dialog = new Dialog(context);
        final View dialogInAppView = LayoutInflater.from(context).inflate(R.layout.dialog_loginout, null);
        TextView title = dialogInAppView.findViewById(R.id.dialog_title);
        TextView content = dialogInAppView.findViewById(R.id.dialog_content);
        ShapeTextView okBt = dialogInAppView.findViewById(R.id.ok_bt);
        ShapeTextView quxiao = dialogInAppView.findViewById(R.id.quxiao_bt);
        // Concatenating with "" means a null title or content is shown as the text "null" rather
        // than throwing.
        title.setText(dialogTitle + "");
        content.setText(dialogContent + "");
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectTrue();
                dialog.dismiss();
            }
        });
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ryhDialogListener.selectFalse();
                dialog.dismiss();
            }
        });
        dialog.show();

        // Clears the background of the view's container; any exception here, such as a missing
        // parent, is printed and ignored so the dialog still opens.
        try {
            ViewGroup parent = (ViewGroup) dialogInAppView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        lp.dimAmount = 0.3f;
        window.setAttributes(lp);
        window.setContentView(dialogInAppView);
        return dialog;
    }

    //隐私政策对话框
    public static void showYinSiDialog(final Context context, String dialogContent,
                                       final RYHDialogListener ryhDialogListener) {
        final Dialog dialog = new Dialog(context);
        final View dialogInAppView = LayoutInflater.from(context).inflate(R.layout.dialog_xieyi, null);
        final TextView cancel = dialogInAppView.findViewById(R.id.cancle);
        final TextView confirm = dialogInAppView.findViewById(R.id.queding);
        final TextView content = dialogInAppView.findViewById(R.id.content_tv);
        // The text is built here, so both book-title markers searched for below are always
        // present; only the app name is read from SetUpUtils.
        String text = "感谢您信任并使用【" + SetUpUtils.getPublicStr("APP_NAME") + "】!\n" + "\t\t\t\t我们非常重视您的个人信息和隐私保护，" +
                "为了更好的保障您的个人权益，在您使用我们的产品前，请您认真阅读《用户协议》和《隐私政策》的全部内容，" +
                "同意并接受全部条款后开始使用我们的产品和服务。";
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        // indexOf returns the position of the first of the two characters, so adding 2 to the end
        // index makes the span include the closing mark and cover the whole marked title.
        int start = text.indexOf("《用");
        int end = text.indexOf("议》") + 2;
        content.setMovementMethod(LinkMovementMethod.getInstance());//使文字中的链接可以点击
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent itt = new Intent(context, XieYiActivity.class);
                // intentType 0 opens XieYiActivity for the first marked title; the second span
                // below passes 1.
                itt.putExtra("intentType", 0);
                context.startActivity(itt);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Link text is drawn without an underline and in the accent colour instead of the
                // default link style.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FC820F"));
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int start1 = text.indexOf("《隐");
        int end1 = text.indexOf("策》") + 2;
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent itt = new Intent(context, XieYiActivity.class);
                itt.putExtra("intentType", 1);
                context.startActivity(itt);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#FC820F"));
            }
        }, start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        content.setText(builder);
        dialog.setCanceledOnTouchOutside(false);//点击外部不消失
        dialog.show();
        try {
            ViewGroup parent = (ViewGroup) dialogInAppView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = MyApplication.screenWidth - MyApplication.dp2px(100);
        // Unlike the other dialogs this one keeps the default dim amount.
        window.setAttributes(lp);
        cancel.setText("不同意");
        //取消按钮
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refusing stores an empty string under key "yuedu" in table "yinsi", while
                // agreeing below stores "true", so readers of that key can tell the two apart.
                SpStorage.setStringValue(context, "yinsi", "yuedu", "");
                ryhDialogListener.selectFalse();
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SpStorage.setStringValue(context, "yinsi", "yuedu", "true");
                ryhDialogListener.selectTrue();
                dialog.dismiss();
            }
        });
        window.setContentView(dialogInAppView);
    }

    //选择日期(须早于当前时间)
    public static void showDate(Context context, TimeCall timeCall) {
        // A bottom sheet with the date selector; it cannot be cancelled by back press or an
        // outside tap, so it closes only through the handler below.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View dialogInAppView = LayoutInflater.from(context).inflate(R.layout.layout_date_dialog, null);
        TimeSelector selector = dialogInAppView.findViewById(R.id.time_select);
        bottomSheetDialog.setContentView(dialogInAppView);
        try {
            ViewGroup parent = (ViewGroup) dialogInAppView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        selector.setHandler(new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time, long millis) {
                // When the selector reports "0" no date is delivered; the sheet is simply
                // dismissed.
                if (!time.equals("0")) {
                    // A picked time later than now shows a toast and returns before dismissing, so
                    // the sheet stays open for another pick.
                    if (millis - System.currentTimeMillis() > 0) {
                        ToastUtil.showShort("须小于当前时间");
                        return;
                    }
                    timeCall.timeSuccess(time);
                }
                bottomSheetDialog.dismiss();
            }
        }, "1900-01-01", "2100-12-31");
        selector.show();
    }

    /**
     * Date picker bounded by optional limits: startDate and endDate, in yyyy-MM-dd, each skipped
     * when empty; the picked time must not be before startDate nor after endDate.
     */
    public static void showSelectDate(Context context, String startDate, String endDate, TimeCall timeCall) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View dialogInAppView = LayoutInflater.from(context).inflate(R.layout.layout_date_dialog, null);
        TimeSelector selector = dialogInAppView.findViewById(R.id.time_select);
        bottomSheetDialog.setContentView(dialogInAppView);
        try {
            ViewGroup parent = (ViewGroup) dialogInAppView.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bottomSheetDialog.setCancelable(false);
        bottomSheetDialog.setCanceledOnTouchOutside(false);
        bottomSheetDialog.show();
        selector.setHandler(new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time, long millis) {
                if (!time.equals("0")) {
                    if (!TextUtils.isEmpty(startDate)) {
                        // Parsing yyyy-MM-dd gives midnight local time of that day, and the picked
                        // millis is compared against it.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // A pick earlier than the start limit shows a toast and keeps the
                            // sheet open; if startDate cannot be parsed the exception is printed
                            // and this check is skipped.
                            if (sdf.parse(startDate).getTime() > millis) {
                                ToastUtil.showShort("结束时间不能小于开始时间");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    if (!TextUtils.isEmpty(endDate)) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // Same rule for the end limit: a pick later than endDate keeps the
                            // sheet open, and an unparsable endDate skips the check.
                            if (sdf.parse(endDate).getTime() < millis) {
                                ToastUtil.showShort("开始时间不能超过结束时间");
                                return;
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    // Only reached when both limits pass; the sheet is then dismissed below.
                    timeCall.timeSuccess(time);
                }
                bottomSheetDialog.dismiss();
            }
        }, "1900-01-01", "2100-12-31");
        selector.show();
    }

    /**
     * Receives the selector's time string for a date that passed the checks.
     */
    public interface TimeCall {
        void timeSuccess(String dateTime);
    }
}
