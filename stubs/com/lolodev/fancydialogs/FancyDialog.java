// Stand-in for the fancy dialog library (not served by any registry): a DialogFragment with an
// icon, a title, a message, an optional custom view and up to two buttons. Only the members the
// app calls. A button runs its callback, then dismisses unless withDismissAfterAction(false).
package com.lolodev.fancydialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class FancyDialog extends DialogFragment {

  public interface OnButtonClick { void onClick(); }
  public interface OnShow { void onShow(FancyDialog dialog); }

  private String title, message, positiveText, negativeText;
  private Drawable icon;
  private View view;
  private OnButtonClick positive, negative;
  private OnShow onShow;
  private boolean dismissAfterAction = true, allCapsButtons, allCapsTitle, allCapsMessage;
  private Integer iconColor, positiveBg, positiveTxt, negativeTxt, titleColor, messageColor;
  private int orientation = LinearLayout.HORIZONTAL, titleGravity = Gravity.CENTER, messageGravity = Gravity.CENTER;
  private int titleSize = 18, messageSize = 14, buttonsSize = 14, buttonsHeight, gravity = Gravity.CENTER;

  public static FancyDialog newInstance() { return new FancyDialog(); }

  public FancyDialog withTitle(String v) { title = v; return this; }
  public FancyDialog withMessage(String v) { message = v; return this; }
  public FancyDialog withIcon(Drawable v) { icon = v; return this; }
  public FancyDialog withView(View v) { view = v; return this; }
  public FancyDialog withView(View v, int textViewId) { view = v; return this; }
  public FancyDialog withPositiveButton(String text, OnButtonClick l) { positiveText = text; positive = l; return this; }
  public FancyDialog withNegativeButton(String text, OnButtonClick l) { negativeText = text; negative = l; return this; }
  public FancyDialog withCancelable(boolean v) { setCancelable(v); return this; }
  public FancyDialog withDismissAfterAction(boolean v) { dismissAfterAction = v; return this; }
  public FancyDialog withIconColor(int v) { iconColor = v; return this; }
  public FancyDialog withPositiveButtonBgColor(int v) { positiveBg = v; return this; }
  public FancyDialog withPositiveButtonTxtColor(int v) { positiveTxt = v; return this; }
  public FancyDialog withNegativeButtonTxtColor(int v) { negativeTxt = v; return this; }
  public FancyDialog withButtonsOrientation(int v) { orientation = v; return this; }
  public FancyDialog withButtonsTxtSize(int v) { buttonsSize = v; return this; }
  public FancyDialog withButtonsTextAllCaps(boolean v) { allCapsButtons = v; return this; }
  public FancyDialog withButtonsHeight(int v) { buttonsHeight = v; return this; }
  public FancyDialog withTitleTxtSize(int v) { titleSize = v; return this; }
  public FancyDialog withTitleTxtGravity(int v) { titleGravity = v; return this; }
  public FancyDialog withTitleTxtAllCaps(boolean v) { allCapsTitle = v; return this; }
  public FancyDialog withTitleTxtColor(int v) { titleColor = v; return this; }
  public FancyDialog withMessageTxtSize(int v) { messageSize = v; return this; }
  public FancyDialog withMessageTxtGravity(int v) { messageGravity = v; return this; }
  public FancyDialog withMessageTxtAllCaps(boolean v) { allCapsMessage = v; return this; }
  public FancyDialog withMessageTxtColor(int v) { messageColor = v; return this; }
  public FancyDialog withGravity(int v) { gravity = v; return this; }
  public FancyDialog withAnimation(boolean v) { return this; }

  public void show(FragmentManager manager) {
    show(manager, (OnShow) null);
  }

  public void show(FragmentManager manager, OnShow listener) {
    onShow = listener;
    show(manager, "FancyDialog");
  }

  public String getTitle() { return title; }
  public String getMessage() { return message; }

  @NonNull
  @Override
  public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
    LinearLayout content = new LinearLayout(requireContext());
    content.setOrientation(LinearLayout.VERTICAL);
    content.setGravity(gravity);
    int pad = (int) (16 * getResources().getDisplayMetrics().density);
    content.setPadding(pad, pad, pad, pad);
    if (icon != null) {
      ImageView image = new ImageView(requireContext());
      image.setImageDrawable(icon);
      if (iconColor != null) image.setImageTintList(ColorStateList.valueOf(iconColor));
      content.addView(image);
    }
    content.addView(text(title, titleSize, titleGravity, allCapsTitle, titleColor));
    content.addView(text(message, messageSize, messageGravity, allCapsMessage, messageColor));
    if (view != null) {
      if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
      content.addView(view);
    }
    LinearLayout buttons = new LinearLayout(requireContext());
    buttons.setOrientation(orientation);
    buttons.setGravity(Gravity.CENTER);
    if (negativeText != null) buttons.addView(button(negativeText, negative, null, negativeTxt));
    if (positiveText != null) buttons.addView(button(positiveText, positive, positiveBg, positiveTxt));
    content.addView(buttons);
    Dialog dialog = new AlertDialog.Builder(requireContext()).setView(content).create();
    dialog.setOnShowListener(d -> { if (onShow != null) onShow.onShow(this); });
    return dialog;
  }

  private TextView text(String value, int size, int gravity, boolean caps, Integer color) {
    TextView view = new TextView(requireContext());
    view.setText(value);
    view.setTextSize(size);
    view.setGravity(gravity);
    view.setAllCaps(caps);
    view.setVisibility(value == null ? View.GONE : View.VISIBLE);
    if (color != null) view.setTextColor(color);
    return view;
  }

  private Button button(String label, OnButtonClick callback, Integer bg, Integer color) {
    Button button = new Button(requireContext());
    button.setText(label);
    button.setTextSize(buttonsSize);
    button.setAllCaps(allCapsButtons);
    if (buttonsHeight > 0) button.setHeight(buttonsHeight);
    if (bg != null) button.setBackgroundColor(bg);
    if (color != null) button.setTextColor(color);
    button.setOnClickListener(v -> {
      if (callback != null) callback.onClick();
      if (dismissAfterAction) dismissAllowingStateLoss();
    });
    return button;
  }
}
