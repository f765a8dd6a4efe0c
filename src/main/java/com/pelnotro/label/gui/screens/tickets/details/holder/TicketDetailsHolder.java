/*
 * Binds one ticket into a detail card: owner, category, sponsor, a grid of info entries, a
 * more-info dialog, bottom-bar options, a QR or Code 128 image with its spaced value, a code-state
 * message, a zoom dialog and a button that saves the card as a JPEG. The info grid and the code
 * image are built on one-off background executors and applied on the main thread through a
 * Handler. A static measured height caps the info grid and is shared by every holder. A per-holder
 * bind counter lets a late code result drop itself when the holder has since been bound to another
 * ticket.
 */
package com.pelnotro.label.gui.screens.tickets.details.holder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telranor.tickets.sdk.model.Ticket;
import com.telranor.tickets.sdk.model.TicketBottomBarDataBlock;
import com.telranor.tickets.sdk.model.TicketEvent;
import com.telranor.tickets.sdk.model.TicketOptions;
import com.pelnotro.label.AppApplication;
import com.pelnotro.label.R;
import com.pelnotro.label.config.AppConfig;
import com.pelnotro.label.databinding.TicketDetailsItemBinding;
import com.pelnotro.label.databinding.TicketMoreInfoBinding;
import com.pelnotro.label.databinding.TicketsBarecodeFullScreenBinding;
import com.pelnotro.label.global.GlobalBRBinding;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.gui.dialogs.AppDialogs;
import com.pelnotro.label.gui.fragments.menu.nav_ticket.holder.TicketBaseHolder;
import com.pelnotro.label.gui.screens.tickets.details.adapter.TicketDetailsAdapter;
import com.pelnotro.label.gui.screens.tickets.details.adapter.TicketDetailsInfoAdapter;
import com.pelnotro.label.gui.view.recylerview.decoration.GridSpacingItemDecoration;
import com.pelnotro.label.gui.view.textview.AppCompoundIconTextView;
import com.pelnotro.label.logic.manager.exception.AppExceptionManager;
import com.pelnotro.label.utils.date.AppDate;
import com.pelnotro.label.utils.permisions.AppPermissions;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.io.File;
import java.io.FileOutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Holder for one card in the ticket details list; bind must run for each position, and every add
 * method resets the views it touches because holders are recycled.
 */
public class TicketDetailsHolder extends TicketBaseHolder<TicketDetailsItemBinding, TicketDetailsAdapter> {
  /**
   * Position of the last bind, used by the layout listener to ask the adapter to rebind that same
   * item once the info area has a height.
   */
  private int currentPosition;
  /**
   * Incremented on each addShowCode call; a background result compares its captured value to this
   * to tell whether it still belongs to the current bind.
   */
  private int codeBindId;
  /**
   * Pixel height of the info grid area, shared by all holders; 0 until the first layout pass of
   * some holder measures it.
   */
  private static int infoHeight;

  public TicketDetailsHolder(@NonNull TicketDetailsItemBinding binding, TicketDetailsAdapter adapter) {
    super(binding, adapter);

    // Each holder created while the height is still 0 registers a one-shot listener, so the first
    // one laid out fills the shared value.
    if (infoHeight == 0) {
      getBinding().itemInfo.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
          // Removed at once so the height is read and the rebind requested only once per listener.
          getBinding().itemInfo.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          infoHeight = getBinding().itemInfo.getHeight();
          // The bind that ran before measurement saw a height of 0, so the item is rebound to
          // recompute the info grid with the real height.
          getAdapter().notifyItemChanged(currentPosition);
        }
      });
    }
  }

  /**
   * Forwards the operation to the adapter's callback and does nothing when no callback is set.
   */
  @Override
  public void onOpenOperation(TicketEvent event, Ticket ticket, TicketBottomBarDataBlock bottomBarData) {
    if (getAdapter().getCallback() != null)
      getAdapter().getCallback().onOpenOperation(event, ticket, bottomBarData);
  }

  public void bind(TicketEvent event, Ticket ticket, int position) {
    // Set before the add calls so the constructor's layout listener rebinds the position now shown
    // by this holder.
    this.currentPosition = position;

    addSponsor(getBinding().itemSponsor, event.getTicketsSponsor());
    getBinding().itemOwner.setText(getOwner(ticket, position));
    getBinding().itemCategory.setText(getCategory(ticket));

    addDownloadStatus(getBinding().itemDownloadStatus, ticket);
    addInfoData(getBinding().itemInfo, ticket);
    addMoreInfoData(getBinding().itemMoreInfo, event, ticket);
    addOptions(getBinding().itemOptions, event, ticket);
    addShowCode(getBinding().itemCode, getBinding().itemCodeValue, ticket);
    addShowCodeState(getBinding().itemCodeState, ticket);
    addZoomCode(getBinding().itemZoom, ticket, position);
  }

  /**
   * The saved file path is the ticket id plus ".jpg" under the configured tickets folder; its
   * presence drives the icon, colour and enabled state, and the card is shown only when
   * canShowCode allows it.
   */
  private void addDownloadStatus(AppCompatImageView itemDownloadStatus, Ticket ticket) {
    MaterialCardView parent = (MaterialCardView) itemDownloadStatus.getParent();
    String fileLocation = AppConfig.STORAGE_TICKETS_LOCATION + File.separator + ticket.getTicketId() + ".jpg";

    itemDownloadStatus.setImageResource(FileUtils.isFileExists(fileLocation) ? R.drawable.tickets_check_icon : R.drawable.tickets_save_icon);
    // Once the file exists the card is disabled, so a saved ticket cannot be saved again from
    // here.
    parent.setEnabled(!FileUtils.isFileExists(fileLocation));
    parent.setCardBackgroundColor(FileUtils.isFileExists(fileLocation) ? Color.GREEN : Color.WHITE);
    parent.setVisibility(canShowCode(ticket) ? View.VISIBLE : View.GONE);

    // The click asks for the "STORAGE" permission group first; the capture and write happen only
    // in onGranted.
    parent.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        AppPermissions.onPermissionsRequest(new AppPermissions.OnPermissionsCallback() {
          @Override
          public void onGranted() {
            try {
              // The whole item view is rendered through its drawing cache, so the saved image is
              // the card exactly as currently shown.
              getItemView().setDrawingCacheEnabled(true);
              getItemView().buildDrawingCache(true);

              // The cached bitmap is turned into a new Bitmap before the cache is disabled, and
              // that new one is what gets written.
              Bitmap bitmap = Bitmap.createBitmap(getItemView().getDrawingCache());
              getItemView().setDrawingCacheEnabled(false);
              String location = AppConfig.STORAGE_TICKETS_LOCATION + File.separator + ticket.getTicketId() + ".jpg";
              FileUtils.createOrExistsFile(location);
              File file = new File(location);
              // Written as JPEG at quality 100; any failure from file creation to compression
              // lands in the catch and is only logged.
              FileOutputStream fileOutputStream = new FileOutputStream(file);
              bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);

              fileOutputStream.flush();
              fileOutputStream.close();

              AppDialogs.getInstance().general(getBaseScreen().getString(R.string.tickets_save_title), getBaseScreen().getString(R.string.tickets_save_message))
                .withIcon(R.drawable.dialog_info)
                .withPositiveButtonListener(getBaseScreen().getString(R.string.button_ok), null)
                .show();

              // Asks the system to scan the new file so it shows up in media apps.
              FileUtils.notifySystemToScan(file);

              // Calls the adapter's onUpdate; on the next bind the file exists, so the card turns
              // green, shows the check icon and is disabled.
              getAdapter().onUpdate();
            } catch (Exception e) {
              AppExceptionManager.getInstance().logException(e);
            }
          }

          @Override
          public void onDenied(List<String> deniedPermissions) {
            AppPermissions.onDeniedSnackBar(deniedPermissions);
          }

          @Override
          public void onFeatureMissing(String feature) {
            AppPermissions.onMissingFeatureSnackBar(feature);
          }
        }, "STORAGE");
      }
    });
  }

  /**
   * Trims the entries from getInfoData off the main thread, then fills a three-column grid on the
   * main thread; the adapter is created on the first bind and only refreshed on later binds.
   */
  private void addInfoData(RecyclerView itemInfo, Ticket ticket) {
    Handler handler = new Handler(Looper.getMainLooper());
    // A new single-thread executor per call; it is shut down from the main-thread post once its
    // one task has finished.
    ExecutorService service = Executors.newSingleThreadExecutor();
    service.execute(() -> {
      LinkedHashMap<String, String> data = getInfoData(ticket);
      // Only as many entries as fit in the measured info area, three per row
      int maxInfoFrame = (int) (infoHeight / (ScreenUtils.getScreenDensity() * 63)) * 3;
      LinkedHashMap<String, String> infoData = new LinkedHashMap<>();

      // Example: infoHeight 600 px at density 3.0 gives 600 / 189 = 3.17, cut to 3 rows, so 9
      // entries. When infoHeight is still 0 the limit is 0, and since counter is already 1 at the
      // first check it never equals 0, so all entries are copied.
      int counter = 0;
      for (Map.Entry<String, String> map : data.entrySet()) {
        infoData.put(map.getKey(), map.getValue());

        counter++;
        if (counter == maxInfoFrame) {
          break;
        }
      }

      handler.post(() -> {
        service.shutdown();
        // First bind for this holder sets up the grid with 3 columns and 16 dp spacing; later
        // binds keep the layout and decoration and only pass new data, so decorations do not stack
        // up.
        if (itemInfo.getAdapter() == null) {
          itemInfo.setNestedScrollingEnabled(false);
          itemInfo.setLayoutManager(new GridLayoutManager(getBaseScreen(), 3));
          itemInfo.addItemDecoration(new GridSpacingItemDecoration(3, ConvertUtils.dp2px(16), false));
          itemInfo.setAdapter(new TicketDetailsInfoAdapter(itemInfo, infoData));
        } else {
          ((TicketDetailsInfoAdapter) itemInfo.getAdapter()).onUpdate(infoData);
        }

      });
    });
  }

  /**
   * The more-info entries are computed at bind time and captured by the click listener, so the
   * dialog shows the data of the ticket bound when the listener was set.
   */
  private void addMoreInfoData(MaterialTextView itemMoreInfo, TicketEvent event, Ticket ticket) {
    LinkedHashMap<String, String> data = getMoreInfoData(ticket);

    itemMoreInfo.setOnClickListener(v -> {
      TicketMoreInfoBinding infoBinding = (TicketMoreInfoBinding) DataBindingUtil.inflate(getInflater(), R.layout.ticket_more_info, null, false);
      infoBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

      infoBinding.itemData.setLayoutManager(new GridLayoutManager(getBaseScreen(), 2));
      infoBinding.itemData.addItemDecoration(new GridSpacingItemDecoration(2, ConvertUtils.dp2px(16), true));
      infoBinding.itemData.setAdapter(new TicketDetailsInfoAdapter(infoBinding.itemData, data));

      // An event start time of 0 means none is set, so the dialog title falls back to the current
      // time.
      long time = event.getStartTime() != 0 ? event.getStartTime() : System.currentTimeMillis();
      String date = String.valueOf(AppDate.DATE.fromMilliseconds(time, "dd MMM yyy : hh mm"));
      AppDialogs.getInstance().general(AppApplication.getContext().getString(R.string.tickets_more_info_title), date)
        .withView(infoBinding.getRoot())
        .withPositiveButtonListener(AppApplication.getContext().getString(R.string.button_ok), null)
        .show();
    });
    // With no entries the link is removed from the layout, so its click listener cannot be
    // reached.
    itemMoreInfo.setVisibility(data.size() != 0 ? View.VISIBLE : View.GONE);
  }

  /**
   * Rebuilds the bottom option row from the ticket's bottom-bar blocks: a "message" type gives one
   * text line per block, any other type gives tappable icon labels.
   */
  private void addOptions(LinearLayoutCompat itemOptions, TicketEvent event, Ticket ticket) {
    // A null or empty type becomes "", which matches no type check and takes the tappable-label
    // path.
    String bottomBarType = !TextUtils.isEmpty(ticket.getBottomBarType()) ? ticket.getBottomBarType() : "";
    List<TicketBottomBarDataBlock> blockData = ticket.getBottomBarData() != null ? ticket.getBottomBarData() : new ArrayList<>();

    // Recycled holders keep the views of the previous ticket, so the row is cleared before the new
    // children are added.
    itemOptions.removeAllViews();
    // Message blocks are plain text prefixed with "> " in the primary colour; they have no click
    // handling.
    if (bottomBarType.equals("message")) {
      for (TicketBottomBarDataBlock block : blockData) {
        MaterialTextView messageTextView = new MaterialTextView(itemOptions.getContext(), null, R.style.Body_2_Medium);
        messageTextView.setText(MessageFormat.format("> {0}", getLabel(block)));
        messageTextView.setTextColor(GlobalBRBinding.getPrimaryColor());
        messageTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        TextViewCompat.setTextAppearance(messageTextView, R.style.Body_2_Medium);

        LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1);
        layoutParams.gravity = Gravity.BOTTOM;
        itemOptions.addView(messageTextView, layoutParams);
      }

      // Returning here keeps message blocks from also being turned into tappable labels below.
      return;
    }

    for (TicketBottomBarDataBlock block : blockData) {
      // Blocks with no id, and the "open_ticket" block, get no label in this row.
      if (block.getBlockId() == null || block.getBlockId().equals("open_ticket")) {
        continue;
      }

      AppCompoundIconTextView moreInfoText = new AppCompoundIconTextView(itemOptions.getContext(), null, R.style.Body_2_Medium);
      moreInfoText.setText(getLabel(block));
      moreInfoText.setTextColor(ColorUtils.getColor(R.color.neutral_700));
      moreInfoText.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);

      moreInfoText.setIconSize(ConvertUtils.dp2px(16F), ConvertUtils.dp2px(16F));
      moreInfoText.setIconColor(ColorUtils.getColor(R.color.neutral_700));
      moreInfoText.setVectorDrawableStart(R.drawable.tickets_more_info);
      moreInfoText.setCompoundDrawablePadding(ConvertUtils.dp2px(4F));

      TextViewCompat.setTextAppearance(moreInfoText, R.style.Body_2_Medium);
      // Only the "actions" block reacts, and only when it carries data; other labels show text but
      // do nothing on tap.
      moreInfoText.setOnClickListener(v -> {
        if (block.getBlockId().equals("actions")) {
          if (block.getBlockData() != null && !block.getBlockData().isEmpty()) {
            addShowMoreOptions(event, ticket, block.getBlockData() != null ? block.getBlockData() : new ArrayList<>());
          }
        }
      });

      // Each child gets weight 1 with full width, so the labels share the row's space equally.
      LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT, 1);
      layoutParams.gravity = Gravity.BOTTOM;
      itemOptions.addView(moreInfoText, layoutParams);
    }
  }

  /**
   * Shows the ticket's code as an image plus its spaced value when canShowCode allows, otherwise a
   * format-specific placeholder with no value text.
   */
  private void addShowCode(AppCompatImageView appCompatImageView, MaterialTextView materialTextView, Ticket ticket) {
    // Both views are hidden first so the previous ticket's code is not seen while the new one is
    // being encoded.
    appCompatImageView.setVisibility(View.INVISIBLE);
    materialTextView.setVisibility(View.INVISIBLE);
    // Captured value for this bind; a result posted later by an earlier bind no longer matches and
    // is dropped.
    final int bindId = ++codeBindId;

    boolean isQRCode = isQRCode(ticket);
    int defaultResId = isQRCode ? R.drawable.qr_code_placeholder : R.drawable.bare_code_placeholder;
    // QR codes use a fixed 148 dp square view; Code 128 codes use full width by 90 dp. Both are
    // centred with weight 1.
    LinearLayoutCompat.LayoutParams parameter = isQRCode ?
      new LinearLayoutCompat.LayoutParams(ConvertUtils.dp2px(148F), ConvertUtils.dp2px(148F)) :
      new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, ConvertUtils.dp2px(90F));
    parameter.gravity = Gravity.CENTER | Gravity.CENTER_VERTICAL;
    parameter.weight = 1;

    if (canShowCode(ticket)) {
      Handler handler = new Handler(Looper.getMainLooper());
      ExecutorService service = Executors.newSingleThreadExecutor();
      service.execute(() -> {
        // Encoded on a one-off background thread: a QR code at 140 by 140 dp, a Code 128 at 200 by
        // 90 dp.
        Bitmap bitmap = encodeBitmap(
          ticket.getBarcode(),
          isQRCode ? BarcodeFormat.QR_CODE : BarcodeFormat.CODE_128,
          isQRCode ? ConvertUtils.dp2px(140F) : ConvertUtils.dp2px(200F),
          ConvertUtils.dp2px(isQRCode ? 140F : 90F)
        );

        handler.post(() -> {
          service.shutdown();
          // The holder was bound again in the meantime; the newer bind owns these views.
          if (bindId != codeBindId) {
            return;
          }
          appCompatImageView.setLayoutParams(parameter);
          appCompatImageView.setImageBitmap(bitmap);
          appCompatImageView.setVisibility(View.VISIBLE);

          // The regex adds a space after every character but the last, so "12345" shows as "1 2 3
          // 4 5".
          materialTextView.setText(ticket.getBarcode().replaceAll(".(?!$)", "$0 "));
          materialTextView.setVisibility(View.VISIBLE);
        });
      });
    } else {
      // Placeholder path: no encoding is done, and the value text stays hidden.
      appCompatImageView.setLayoutParams(parameter);
      appCompatImageView.setImageResource(defaultResId);
      appCompatImageView.setVisibility(View.VISIBLE);

      materialTextView.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Encodes the contents as a black-on-white bitmap with no quiet-zone margin; QR_CODE goes
   * through MultiFormatWriter, any other format through Code128Writer. Returns null after logging
   * if encoding fails.
   */
  private Bitmap encodeBitmap(String contents, BarcodeFormat format, int width, int height) {
    try {
      Map<EncodeHintType, Object> hintMap = new EnumMap<>(EncodeHintType.class);
      hintMap.put(EncodeHintType.MARGIN, 0);

      BitMatrix result;
      // The formats are compared by name; anything that is not QR_CODE is encoded as Code 128.
      if (format.name().equals(BarcodeFormat.QR_CODE.name())) {
        result = new MultiFormatWriter().encode(contents, BarcodeFormat.QR_CODE, width, height, hintMap);
      } else {
        result = new Code128Writer().encode(contents, BarcodeFormat.CODE_128, width, height, hintMap);
      }

      int resultWidth = result.getWidth();
      int resultHeight = result.getHeight();
      // Filled row by row, index y * width + x; for a width of 3, pixel (1, 2) is at index 7.
      int[] pixels = new int[resultWidth * resultHeight];
      for (int y = 0; y < resultHeight; y++) {
        int offset = y * resultWidth;
        for (int x = 0; x < resultWidth; x++) {
          pixels[offset + x] = result.get(x, y) ? Color.BLACK : Color.WHITE;
        }
      }

      Bitmap bitmap = Bitmap.createBitmap(resultWidth, resultHeight, Bitmap.Config.ARGB_8888);
      bitmap.setPixels(pixels, 0, resultWidth, 0, 0, resultWidth, resultHeight);
      return bitmap;
    } catch (Exception e) {
      AppExceptionManager.getInstance().logException(e);
    }

    return null;
  }

  /**
   * Chooses the message button for the ticket's display-code type; plain "display_code" and
   * unknown types hide it, the others show a text from resources.
   */
  private void addShowCodeState(MaterialButton buttonView, Ticket ticket) {
    TicketOptions options = ticket.getOptions();
    // Missing options or a missing type fall through to the default case and hide the button.
    String displayCodeType = options != null && options.getDisplayCodeType() != null ? options.getDisplayCodeType() : "";

    switch (displayCodeType) {
      case "display_code": {
        buttonView.setVisibility(View.GONE);
        break;
      }
      case "nothing": {
        buttonView.setText(getBaseScreen().getString(R.string.ticketing_label_ticket_code_message_nothing));
        buttonView.setVisibility(View.VISIBLE);
        break;
      }
      case "display_code_dematerialize": {
        buttonView.setText(getBaseScreen().getString(R.string.ticketing_label_ticket_code_message_display_code_dematerialize));
        buttonView.setVisibility(View.VISIBLE);
        break;
      }
      case "display_code_date": {
        // The date cases put the formatted date from the options into the resource string through
        // String.format with the default locale.
        Object[] params = new Object[]{AppDate.DATE.fromMilliseconds(options.getDisplayCodeDate())};
        buttonView.setText(String.format(Locale.getDefault(), getBaseScreen().getString(R.string.ticketing_label_ticket_code_message_display_code_date), params));
        buttonView.setVisibility(View.VISIBLE);
        break;
      }
      case "display_code_dematerialize_date": {
        Object[] params = new Object[]{AppDate.DATE.fromMilliseconds(options.getDisplayCodeDematerializeDate())};
        buttonView.setText(String.format(Locale.getDefault(), getBaseScreen().getString(R.string.ticketing_label_ticket_code_message_display_code_dematerialize_date), params));
        buttonView.setVisibility(View.VISIBLE);
        break;
      }
      case "display_code_amend_required": {
        buttonView.setText(getBaseScreen().getString(R.string.ticketing_label_ticket_code_message_display_code_amend_required));
        buttonView.setVisibility(View.VISIBLE);
        break;
      }
      default: {
        buttonView.setVisibility(View.GONE);
        break;
      }
    }
  }

  /**
   * Shows the zoom icon only when canShowCode allows; INVISIBLE rather than GONE keeps its space
   * in the layout.
   */
  private void addZoomCode(AppCompatImageView appCompatImageView, Ticket ticket, int position) {
    appCompatImageView.setVisibility(canShowCode(ticket) ? View.VISIBLE : View.INVISIBLE);
    // The full-size code is encoded on the main thread inside the click, at a larger size than the
    // inline image.
    appCompatImageView.setOnClickListener(v -> {
      TicketsBarecodeFullScreenBinding codeFullScreenBinding = (TicketsBarecodeFullScreenBinding) DataBindingUtil.inflate(getInflater(), R.layout.tickets_barecode_full_screen, null, false);
      codeFullScreenBinding.setOrganization(GlobalOrganization.getInstance().getAWSOrganization());

      Bitmap bitmap;
      LinearLayoutCompat.LayoutParams layoutParams;
      // QR code: a 210 dp square centred with 56 dp side margins.
      if (isQRCode(ticket)) {
        bitmap = encodeBitmap(ticket.getBarcode(), BarcodeFormat.QR_CODE, ConvertUtils.dp2px(210F), ConvertUtils.dp2px(210F));

        layoutParams = (LinearLayoutCompat.LayoutParams) codeFullScreenBinding.itemBareCode.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER | Gravity.CENTER_VERTICAL;
        layoutParams.setMarginStart(ConvertUtils.dp2px(56F));
        layoutParams.setMarginEnd(ConvertUtils.dp2px(56F));
        layoutParams.width = ConvertUtils.dp2px(210F);
        layoutParams.height = ConvertUtils.dp2px(210F);
      } else {
        // Code 128: screen width minus 80 dp wide and 90 dp tall, with 16 dp side margins; the
        // view's own width and height are kept.
        bitmap = encodeBitmap(ticket.getBarcode(), BarcodeFormat.CODE_128, ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80), ConvertUtils.dp2px(90F));

        layoutParams = (LinearLayoutCompat.LayoutParams) codeFullScreenBinding.itemBareCode.getLayoutParams();
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMarginStart(ConvertUtils.dp2px(16F));
        layoutParams.setMarginEnd(ConvertUtils.dp2px(16F));
      }

      codeFullScreenBinding.itemBareCode.setLayoutParams(layoutParams);
      codeFullScreenBinding.itemBareCode.setImageBitmap(bitmap);
      codeFullScreenBinding.itemCodeValue.setText(ticket.getBarcode().replaceAll(".(?!$)", "$0 "));

      // The dialog's title is the owner and its message is the category, from the same methods
      // bind uses for the card.
      AppDialogs.getInstance().general(getOwner(ticket, position), getCategory(ticket))
        .withView(codeFullScreenBinding.getRoot())
        .withIcon(R.drawable.tickets_zoom_icon)
        .withPositiveButtonListener(getBaseScreen().getString(R.string.button_ok), null)
        .show();
    });
  }
}
