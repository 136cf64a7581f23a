/*
 * Binds the children of one inflated layout (an image view, a constraint layout, a text view and a
 * web view) to final fields, so callers get typed references without repeating lookups. Control in
 * every method runs through a loop that hashes a state string, XORs it with fixed constants and
 * switches on the result. In bind, the cases read each resource id, look the child up under the
 * given root, test each result for null, and then either return a new instance or throw a
 * NullPointerException naming the id recorded in missingId. The inflate overloads build the view
 * tree from the layout resource, add it to a parent when asked, and pass the root to bind. getRoot
 * and getRootLayout return the same stored root at two static types.
 */
package com.tools.box.setting.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.tools.box.setting.R;

public final class ActivityFlyingTigerXieyiBinding implements ViewBinding {
  /**
   * Child found under R.id.backIv. It is marked non-null, and bind has a null check on this lookup
   * whose other path records backIvId for the missing-view exception.
   */
  @NonNull
  public final AppCompatImageView backIv;

  /**
   * Child found under R.id.include_title. It is a separate object from rootView even though both
   * have the ConstraintLayout type.
   */
  @NonNull
  public final ConstraintLayout includeTitle;

  /**
   * The view that was passed to bind, cast to ConstraintLayout. It is private, so callers reach it
   * only through getRoot or getRootLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text view found under R.id.title_tv. Like the other view fields, it is final and assigned once
   * in the constructor.
   */
  @NonNull
  public final TextView titleTv;

  /**
   * Web view found under R.id.webview. The binding only holds the reference; nothing in this class
   * loads content into it.
   */
  @NonNull
  public final WebView webview;

  /**
   * The constructor is private, so instances come only from bind, which supplies views it has
   * already looked up under rootView. The constructor stores the references as given and does no
   * null or type checking of its own.
   */
  private ActivityFlyingTigerXieyiBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView backIv, @NonNull ConstraintLayout includeTitle,
      @NonNull TextView titleTv, @NonNull WebView webview) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.includeTitle = includeTitle;
    this.titleTv = titleTv;
    this.webview = webview;
  }

  /**
   * This satisfies ViewBinding by handing back the same root that getRootLayout returns, typed as a
   * plain View.
   */
  @Override
  @NonNull
  public View getRoot() {
    // The only way out of this loop is the return of getRootLayout(). Any other matching case just
    // swaps the state and goes around again.
    String state = "\u06d9\u06d9\u06e4\u06d6\u06e4\u06e2\u06e7\u06da\u06e2\u06e0\u06eb\u06eb\u06e6\u06d9\u06ec\u06e6\u06eb\u06eb\u06db\u06df\u06eb\u06e5\u06df\u06e6\u06d9\u06e0\u06e7\u06d9\u06e8\u06da\u06e4\u06db\u06e8\u06e5\u06e8\u06eb\u06df\u06e0\u06e1\u06d8\u06e6\u06e6\u06e6\u06d8\u06eb\u06d8\u06e5\u06d8\u06e2\u06d7\u06e7\u06e8\u06dc\u06dc\u06e0\u06e2\u06db";
    // Each pass hashes the current state string and picks a case from the result. String.hashCode
    // is deterministic and the XOR chain is a constant, so a given string always selects the same
    // case.
    while (true) {
      switch (state.hashCode() ^ 0x3de ^ 0x27d ^ 0x46 ^ 0xb02d9583) {
        case -1181066868:
          return getRootLayout();
        // This case only swaps the state string and loops again. It reads and writes no fields, so
        // calling getRoot never changes the binding.
        case 4440994:
          state = "\u06d9\u06df\u06dc\u06d8\u06da\u06dc\u06d8\u06df\u06eb\u06dc\u06d8\u06e4\u06df\u06e2\u06ec\u06d7\u06d8\u06e2\u06e4\u06e1\u06d8\u06e4\u06e1\u06dc\u06dc\u06e8\u06e1\u06d8\u06df\u06d7\u06d6\u06d8\u06d6\u06ec\u06e5\u06d8";
          continue;
        default:
          continue;
      }
    }
  }

  /**
   * Returns the root at its concrete ConstraintLayout type, for callers that need layout-specific
   * methods. getRoot forwards here, so both methods return the same object.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    String state = "\u06e4\u06d9\u06e6\u06d8\u06e7\u06e6\u06d8\u06e4\u06eb\u06d8\u06d8\u06e6\u06e6\u06d8\u06e5\u06e8\u06d6\u06d8\u06e5\u06e5\u06e6\u06d8\u06e4\u06db\u06e5\u06d8\u06dc\u06dc\u06ec\u06ec\u06d8\u06e5\u06db\u06db\u06e5\u06e6\u06e0\u06d6\u06d8\u06d7\u06d6\u06e1";
    while (true) {
      // This uses the same hash-and-XOR dispatch as getRoot, with its own constants. The only exit
      // is the case that returns rootView.
      switch (state.hashCode() ^ 0x30b ^ 0x198 ^ 0x19 ^ 0xf7dcdb33) {
        // This step only advances the state; no field is touched.
        case -1727327401:
          state = "\u06e5\u06d7\u06dc\u06da\u06e1\u06e4\u06d7\u06db\u06db\u06da\u06d7\u06d6\u06d8\u06eb\u06e8\u06da\u06da\u06dc\u06e5\u06d7\u06e4\u06e4\u06e2\u06e2\u06e7\u06e6\u06db\u06d7\u06e7\u06e6\u06d8";
          continue;
        case 578914217:
          // rootView is final, so repeated calls return the identical instance.
          return rootView;
        default:
          continue;
      }
    }
  }

  /**
   * Precondition: rootView must be a ConstraintLayout, because the success exit casts it. Any
   * other root type fails with ClassCastException when the instance is built, not during the child
   * lookups.
   */
  @NonNull
  public static ActivityFlyingTigerXieyiBinding bind(@NonNull View rootView) {
    // Each state string's hash selects the next step: look up the views, check them, then build or throw.
    String state = "\u06dc\u06db\u06dc\u06e4\u06e4\u06e5\u06d8\u06da\u06d6\u06db\u06e0\u06d9\u06dc\u06d7\u06e2\u06db\u06e7\u06e2\u06da\u06e0\u06e8\u06e2\u06ec\u06da\u06e2\u06df\u06d9\u06db\u06e7\u06d7\u06e1\u06e7\u06e7\u06e0\u06dc\u06df\u06d9\u06ec\u06dc\u06d6\u06d8\u06d7\u06e5\u06d6\u06e0\u06e0\u06e4\u06d7\u06e5\u06e5\u06d8";
    // The locals are initialised because they are assigned and read inside different switch cases,
    // and Java's definite-assignment rule would reject the reads otherwise. A null view is the
    // value the check blocks test for.
    WebView webview = null;
    int webviewId = 0;
    TextView titleTv = null;
    int titleTvId = 0;
    ConstraintLayout includeTitle = null;
    int includeTitleId = 0;
    // missingId takes the id of the lookup that came back null, and the throw case turns it into a
    // resource name. Resources.getResourceName throws Resources.NotFoundException for an id it
    // does not know, so this must hold a real id when that case runs.
    int missingId = 0;
    AppCompatImageView backIv = null;
    int backIvId = 0;
    // outer labels the main loop, so the nested check loops can set state and jump straight to the
    // next main pass with continue outer.
    outer:
    while (true) {
      // dispatch labels the main switch. A break dispatch leaves the switch and falls to the
      // single state assignment written after it.
      dispatch:
      switch (state.hashCode() ^ 0x1e5 ^ 0x182 ^ 0x32b ^ 0x496652d2) {
        // Copies the generated id into a local that both the lookup case and the missing-id case
        // read. If the lookup ran before this assignment, it would search with the initial 0.
        case -1961205788:
          backIvId = R.id.backIv;
          state = "\u06e6\u06d6\u06e6\u06d8\u06df\u06df\u06e0\u06ec\u06e8\u06d6\u06e4\u06db\u06ec\u06e6\u06db\u06e8\u06d8\u06ec\u06e5\u06ec\u06eb\u06e1\u06e4\u06d9\u06e0\u06e6\u06d6\u06e1\u06d6\u06d8\u06e0\u06d9\u06d7\u06d7\u06dc\u06da\u06da\u06e5\u06d8\u06e1\u06e2\u06e7\u06d9\u06da\u06db";
          continue;
        case -1828652279:
          // ViewBindings.findChildViewById returns null when no descendant of rootView has the id.
          // The cast assumes the layout declares this id on an AppCompatImageView; any other view
          // type throws ClassCastException here.
          backIv = (AppCompatImageView) ViewBindings.findChildViewById(rootView, backIvId);
          state = "\u06e5\u06eb\u06d6\u06db\u06dc\u06dc\u06e7\u06d9\u06d8\u06d8\u06d6\u06d7\u06e1\u06e0\u06db\u06e5\u06e0\u06db\u06ec\u06e7\u06d7\u06df\u06ec\u06e5\u06e8\u06eb\u06e6\u06d8\u06e8\u06e7\u06e8\u06e5\u06e8\u06e4\u06d9\u06d7\u06d8\u06e2\u06df\u06d8\u06e5\u06e5\u06d8\u06e4\u06dc\u06d8\u06da\u06da\u06df\u06e1\u06e8\u06e1\u06d9\u06e2\u06d8\u06d8";
          continue;
        // Records include_title as the id to report. Neither statement reads what the other
        // writes, so their order here does not matter.
        case -1788518995:
          state = "\u06ec\u06da\u06dc\u06d8\u06e5\u06d6\u06e0\u06e4\u06e7\u06e6\u06e4\u06e6\u06e5\u06eb\u06df\u06da\u06da\u06e1\u06e7\u06d8\u06db\u06e1\u06e2\u06e5\u06ec\u06d8\u06d8\u06d8\u06e1\u06d6\u06df\u06da\u06dc\u06d8";
          missingId = includeTitleId;
          continue;
        // This is the same lookup for the text view. A non-TextView under title_tv fails at this
        // cast, while an absent one leaves titleTv null.
        case -1704263296:
          titleTv = (TextView) ViewBindings.findChildViewById(rootView, titleTvId);
          state = "\u06dc\u06e7\u06e4\u06eb\u06e8\u06d6\u06d8\u06e7\u06e8\u06eb\u06e4\u06e1\u06e1\u06d8\u06e8\u06e5\u06d6\u06db\u06dc\u06d6\u06e6\u06d9\u06d9\u06d7\u06e2\u06e6\u06d8\u06db\u06e1\u06e6\u06e8\u06e4\u06e4\u06e2\u06df\u06df\u06d7";
          continue;
        // A null result is not rejected here. Rejection is left to the check block that tests
        // webview, because the constructor accepts whatever it is given.
        case -1249514826:
          webview = (WebView) ViewBindings.findChildViewById(rootView, webviewId);
          state = "\u06e7\u06ec\u06e8\u06db\u06e4\u06e8\u06e6\u06d9\u06d8\u06e5\u06d9\u06e2\u06e5\u06eb\u06e2\u06e1\u06df\u06e2\u06e6\u06e8\u06d7\u06d8\u06e2\u06da\u06d6\u06dc\u06e8\u06e0\u06e7\u06d6\u06e6\u06eb\u06df\u06e8\u06e7\u06d8\u06e5\u06e8\u06d8\u06da\u06d9\u06e1";
          continue;
        // Loads the title_tv id, which both the text view lookup and the case that records it as
        // missing read.
        case -1100438582:
          titleTvId = R.id.title_tv;
          state = "\u06db\u06e8\u06e2\u06da\u06e6\u06e7\u06d7\u06dc\u06eb\u06d8\u06eb\u06d6\u06d8\u06e4\u06d8\u06dc\u06e1\u06d7\u06eb\u06d6\u06e0\u06e5\u06e8\u06e8\u06e8\u06d8\u06d7\u06db\u06e1\u06d8\u06e4\u06eb\u06eb\u06e4\u06df\u06e2\u06db\u06db\u06e5";
          continue;
        // Check block for titleTv. Three nested state loops: the innermost branches on titleTv !=
        // null, and the middle one hands control back to the main loop through continue outer with
        // a new state or through break dispatch.
        case -1082719485:
          {
            // innerState and checkState are declared inside this block, so each entry into the
            // case starts them from the same fixed strings.
            String innerState = "\u06ec\u06da\u06df\u06db\u06e7\u06da\u06df\u06d7\u06e8\u06d8\u06e1\u06d6\u06d6\u06d8\u06e6\u06d9\u06e6\u06d8\u06e8\u06df\u06e1\u06d8\u06e8\u06db\u06e4\u06e5\u06df\u06d6\u06d8\u06da\u06d8\u06d8\u06d8\u06da\u06e7\u06dc\u06e7\u06df\u06e1\u06eb\u06d7\u06e1\u06eb\u06e7\u06d8\u06e1\u06dc\u06e1\u06e0\u06e7\u06e1\u06e8\u06e8\u06e1\u06d8\u06d6\u06d7\u06d8\u06d8\u06ec\u06e7\u06eb";
            titleCheck:
            while (true) {
              // Only the innermost switch reads titleTv. This middle switch just routes between
              // re-entering the inner loop, setting a main state, and breaking out of dispatch.
              switch (innerState.hashCode() ^ 0xb89d6f40) {
                case -428293401:
                  {
                    String checkState = "\u06d8\u06e4\u06e1\u06d6\u06df\u06d7\u06e1\u06e0\u06dc\u06d8\u06eb\u06db\u06e1\u06d8\u06df\u06e7\u06eb\u06e1\u06e8\u06e7\u06d8\u06e7\u06eb\u06e1\u06e6\u06d8\u06d7\u06e1\u06d6\u06e6\u06d8\u06e4\u06e8\u06d8\u06df\u06dc\u06e8\u06da\u06d6\u06d8\u06e6\u06e5\u06e7\u06e4\u06d6\u06d8";
                    while (true) {
                      switch (checkState.hashCode() ^ 0x3074be13) {
                        case -986964524:
                          innerState = "\u06eb\u06d6\u06dc\u06e2\u06d6\u06d8\u06e6\u06dc\u06d8\u06e6\u06df\u06e7\u06d7\u06df\u06e8\u06e1\u06e7\u06e1\u06d8\u06e8\u06d6\u06e7\u06dc\u06d9\u06da\u06e6\u06e7\u06e0\u06eb\u06e7\u06d8\u06d8\u06e4\u06df\u06da\u06eb\u06e4\u06eb\u06e7\u06d8\u06d8\u06d8\u06e4\u06df\u06da";
                          // continue titleCheck abandons the innermost loop and its checkState,
                          // and re-runs the middle switch with the new innerState.
                          continue titleCheck;
                        case 122937662:
                          checkState = "\u06eb\u06e0\u06d8\u06dc\u06ec\u06d8\u06eb\u06e0\u06d6\u06d8\u06dc\u06e8\u06da\u06d8\u06e1\u06e1\u06d8\u06dc\u06e8\u06e8\u06d8\u06e1\u06e7\u06e5\u06e6\u06df\u06e6\u06da\u06df\u06db\u06eb\u06da\u06e4\u06e8\u06db\u06e2\u06ec\u06e0";
                          continue;
                        case 627591803:
                          innerState = "\u06e8\u06e5\u06e4\u06df\u06e1\u06e1\u06d8\u06e7\u06e0\u06d6\u06d8\u06e7\u06e5\u06d7\u06d9\u06d8\u06e8\u06db\u06e2\u06e6\u06d8\u06e6\u06e5\u06dc\u06d8\u06df\u06dc\u06e8\u06d8\u06da\u06e2\u06ec\u06e8\u06e6\u06d8\u06d8\u06d6\u06d9\u06e7\u06eb\u06e8\u06da\u06df\u06d7\u06e7";
                          continue titleCheck;
                        case 1921497383:
                          // This is the one data-dependent branch in the block. The null test on
                          // titleTv picks one of two successor strings, which is how found and
                          // absent text views are routed to different paths.
                          checkState = titleTv != null
                              ? "\u06ec\u06ec\u06dc\u06df\u06d9\u06da\u06e5\u06e0\u06e2\u06d9\u06e1\u06e5\u06eb\u06e1\u06d6\u06da\u06e1\u06e1\u06ec\u06dc\u06d6\u06d8\u06da\u06e1\u06df\u06e5\u06d8\u06e8\u06e4\u06e7\u06e0\u06e0\u06e6\u06e7\u06d8\u06da\u06d6\u06d8\u06d8"
                              : "\u06e0\u06e1\u06e1\u06e8\u06e5\u06e7\u06e4\u06da\u06ec\u06dc\u06d6\u06ec\u06e8\u06dc\u06e1\u06d8\u06eb\u06e7\u06e5\u06e5\u06e5\u06da\u06e2\u06d9\u06e8\u06d8\u06dc\u06d8\u06d9\u06ec\u06e2\u06e5\u06df\u06dc\u06e7\u06d8\u06dc\u06dc\u06d6\u06ec\u06e7\u06e5\u06db\u06e5\u06e8\u06e5\u06e4\u06e6\u06d8\u06e0\u06e6\u06e5\u06e1\u06ec\u06e0\u06d7\u06d6";
                          continue;
                        default:
                          continue;
                      }
                    }
                  }
                // Leaves the main switch and reaches the shared state assignment written after it.
                case 134871458:
                  break dispatch;
                // Sets the main state and jumps to the next pass of outer. This path skips the
                // shared assignment after the switch.
                case 967620152:
                  state = "\u06e8\u06e1\u06e6\u06d8\u06dc\u06e2\u06dc\u06d8\u06ec\u06d6\u06d8\u06dc\u06e7\u06dc\u06d8\u06d7\u06e0\u06da\u06e8\u06e5\u06e1\u06d8\u06e2\u06e4\u06df\u06df\u06e5\u06e6\u06d8\u06e7\u06e4\u06e0\u06e6\u06d8\u06e5\u06d8";
                  continue outer;
                case 983738496:
                  innerState = "\u06da\u06d7\u06e8\u06eb\u06ec\u06d6\u06e4\u06e7\u06e7\u06eb\u06db\u06da\u06e8\u06e4\u06e8\u06d8\u06d8\u06e5\u06e8\u06ec\u06d8\u06e7\u06d8\u06df\u06e4\u06d7\u06da\u06d7\u06db\u06e6\u06e1\u06e8\u06d8\u06e4\u06e8\u06e5\u06df\u06e6\u06e8\u06dc\u06df\u06e8\u06e1\u06df\u06e8";
                  continue;
                default:
                  continue;
              }
            }
          }
        // Check block for webview, built like the title check. Its innermost switch tests webview
        // != null, and its middle switch either sets a new main state or breaks out of dispatch.
        case -977292407:
          {
            String innerState = "\u06db\u06e4\u06dc\u06e6\u06df\u06d6\u06d8\u06e4\u06d7\u06e5\u06e6\u06e7\u06e1\u06da\u06e7\u06e6\u06da\u06e6\u06dc\u06e0\u06e8\u06e4\u06dc\u06e1\u06e2\u06e7\u06e5\u06da\u06e2\u06e7\u06e1\u06d8\u06db\u06e4\u06e5\u06e4\u06d8\u06d8\u06e7\u06e1\u06e6\u06e7\u06e0\u06e1\u06d8";
            webviewCheck:
            while (true) {
              switch (innerState.hashCode() ^ 0x57bbc6ad) {
                case -1964374947:
                  {
                    String checkState = "\u06da\u06eb\u06e1\u06d8\u06eb\u06d9\u06e1\u06d8\u06d8\u06e4\u06d6\u06e0\u06e8\u06d7\u06ec\u06e2\u06d6\u06d8\u06e2\u06d8\u06e4\u06df\u06db\u06dc\u06d8\u06ec\u06db\u06da\u06e6\u06e5\u06e7\u06e8\u06d8\u06e5\u06d8\u06e2\u06dc\u06e7\u06e6\u06dc\u06d8\u06d8\u06e5\u06d7\u06e6\u06e4\u06e7\u06e5";
                    while (true) {
                      switch (checkState.hashCode() ^ 0xf09437fe) {
                        case -1339300162:
                          innerState = "\u06e4\u06e0\u06da\u06df\u06df\u06df\u06eb\u06d8\u06e6\u06dc\u06eb\u06da\u06ec\u06d9\u06e7\u06e1\u06e7\u06eb\u06e2\u06e4\u06e5\u06d8\u06e0\u06df\u06d6\u06d8\u06e0\u06da\u06db\u06e5\u06d6\u06e7\u06d8";
                          continue webviewCheck;
                        case -263100846:
                          checkState = "\u06e7\u06d7\u06e7\u06db\u06da\u06e2\u06e0\u06e6\u06e1\u06d8\u06db\u06e5\u06d8\u06ec\u06d9\u06ec\u06e7\u06e4\u06dc\u06d6\u06d6\u06e1\u06d8\u06eb\u06dc\u06d6\u06d8\u06e5\u06d9\u06e4\u06e5\u06d6\u06d6\u06da\u06df\u06e0\u06e7\u06df\u06d6\u06da\u06e7\u06e1\u06e4\u06db\u06dc\u06d8";
                          continue;
                        case -43018856:
                          innerState = "\u06d9\u06ec\u06e6\u06d8\u06d9\u06e8\u06e7\u06d8\u06e2\u06e6\u06db\u06d6\u06d9\u06e0\u06ec\u06d8\u06e7\u06d8\u06d9\u06e4\u06eb\u06e1\u06db\u06e1\u06d8\u06e5\u06eb\u06e5\u06d8\u06ec\u06e1\u06e6\u06d9\u06e8\u06eb\u06e5\u06df\u06e8\u06e0\u06db\u06e8";
                          continue webviewCheck;
                        case 1645377675:
                          // The null test on webview splits the flow into two successor strings.
                          // Every other case in this block only moves between fixed states.
                          checkState = webview != null
                              ? "\u06dc\u06db\u06e7\u06e1\u06da\u06ec\u06e7\u06e8\u06e8\u06df\u06e8\u06e2\u06df\u06e2\u06e1\u06e0\u06d6\u06d8\u06d8\u06e4\u06e7\u06e1\u06e0\u06db\u06e6\u06e1\u06e5\u06d8\u06d8\u06e7\u06e0\u06da\u06d9\u06e6\u06d8\u06e2\u06d9\u06df\u06e8\u06ec\u06e1\u06e6\u06ec\u06d9"
                              : "\u06d9\u06df\u06e5\u06dc\u06eb\u06e4\u06eb\u06e1\u06db\u06d9\u06e8\u06e5\u06e2\u06e8\u06dc\u06dc\u06dc\u06d9\u06d7\u06d7\u06d9\u06e1\u06dc\u06e7\u06d8\u06d7\u06d8\u06da\u06e5\u06e7\u06e1\u06e5\u06db\u06e4\u06ec\u06ec\u06e4\u06da\u06d8\u06e2\u06eb\u06e8\u06dc\u06d8";
                          continue;
                        default:
                          continue;
                      }
                    }
                  }
                // Returns to the main loop through continue outer, so the statement after the
                // switch does not run on this path.
                case -1492271683:
                  state = "\u06e5\u06d7\u06e6\u06d8\u06e5\u06da\u06d7\u06e7\u06e5\u06da\u06d8\u06da\u06d8\u06e6\u06e0\u06db\u06d7\u06d6\u06d9\u06dc\u06e4\u06dc\u06d8\u06e0\u06d6\u06e0\u06dc\u06e7\u06e2\u06d8\u06e7\u06d9\u06e0\u06e7\u06e7\u06df\u06e1\u06e1\u06d8";
                  continue outer;
                case 896840801:
                  break dispatch;
                case 1943484450:
                  innerState = "\u06df\u06e8\u06d8\u06d8\u06e1\u06da\u06e5\u06db\u06d8\u06d7\u06dc\u06eb\u06e4\u06dc\u06d8\u06d6\u06d8\u06e8\u06e5\u06e1\u06d8\u06da\u06d8\u06d7\u06db\u06e7\u06dc\u06d8\u06db\u06d9\u06e0\u06e1\u06df\u06e0\u06e0\u06e6\u06d8\u06d8\u06e7";
                  continue;
                default:
                  continue;
              }
            }
          }
        // Loads the include_title id, which both the includeTitle lookup and the case that records
        // it as missing read.
        case -921459705:
          includeTitleId = R.id.include_title;
          state = "\u06db\u06e8\u06e8\u06e1\u06dc\u06df\u06e2\u06e0\u06e8\u06e5\u06d7\u06e6\u06d7\u06e8\u06eb\u06da\u06d7\u06d6\u06d8\u06e4\u06e8\u06d8\u06d8\u06e6\u06d7\u06e5\u06d8\u06e2\u06d9\u06dc\u06e4\u06db\u06e1\u06e8\u06d6\u06da\u06ec\u06db\u06d8\u06db\u06df\u06e5\u06e4\u06e1\u06e2\u06e8\u06d7\u06e6\u06d8\u06e5\u06e8\u06d9\u06e1\u06d7\u06d8\u06e4\u06dc\u06e7";
          continue;
        // Records the text view's id as the one to report. The throw case resolves it through
        // rootView's resources.
        case -579655968:
          state = "\u06d9\u06e4\u06db\u06e0\u06e8\u06e0\u06e6\u06d9\u06eb\u06e5\u06e0\u06da\u06e2\u06ec\u06e8\u06e5\u06e6\u06d8\u06dc\u06d6\u06e5\u06d8\u06df\u06e2\u06e7\u06eb\u06d8\u06eb\u06e4\u06e2\u06e2\u06ec\u06e6\u06df\u06ec\u06df\u06e0";
          missingId = titleTvId;
          continue;
        // Records the image view's id for the error message.
        case -464729690:
          state = "\u06e7\u06df\u06db\u06ec\u06eb\u06df\u06e4\u06e6\u06e4\u06d6\u06ec\u06dc\u06d8\u06df\u06db\u06df\u06e0\u06db\u06dc\u06eb\u06e4\u06e5\u06d7\u06e6\u06dc\u06d9\u06e5\u06ec\u06e2\u06e4\u06e1\u06d8\u06d6\u06e1\u06d9\u06e7\u06e8\u06df\u06dc\u06e8\u06eb\u06e7\u06d7\u06e1\u06e1\u06d6\u06ec\u06d7\u06e2\u06e1\u06da\u06e0\u06d7\u06e8\u06e5\u06d8";
          missingId = backIvId;
          continue;
        // The cast assumes the view under include_title is a ConstraintLayout. findChildViewById
        // returns null when the view is absent, and the include-title check block tests for that.
        case -41565968:
          includeTitle = (ConstraintLayout) ViewBindings.findChildViewById(rootView, includeTitleId);
          state = "\u06e0\u06e6\u06dc\u06d8\u06e0\u06e0\u06dc\u06da\u06e2\u06e2\u06e0\u06d7\u06e1\u06dc\u06e7\u06e5\u06ec\u06e1\u06e1\u06d8\u06e4\u06e0\u06d7\u06e6\u06ec\u06e1\u06d6\u06e6\u06e5\u06e0\u06db\u06df\u06e7\u06df\u06e2\u06e1\u06e8\u06da\u06e5\u06eb\u06da\u06eb\u06e1\u06d8\u06e8\u06da\u06e6\u06d8\u06e2\u06dc\u06e5\u06d8";
          continue;
        // Records the web view's id for the error message.
        case 8517215:
          state = "\u06e6\u06e7\u06e6\u06d8\u06d8\u06e7\u06e8\u06d8\u06d7\u06ec\u06e6\u06e4\u06e4\u06e1\u06e2\u06d8\u06da\u06e7\u06e5\u06e8\u06dc\u06df\u06da\u06dc\u06e6\u06d8\u06e6\u06df\u06e0\u06db\u06ec\u06eb\u06d9\u06d6\u06e2\u06df\u06dc\u06e8\u06e1\u06ec\u06d6\u06d8\u06e8\u06dc\u06e8\u06db\u06d8\u06e5\u06d8\u06e6\u06d7\u06eb\u06e5\u06e5\u06d6\u06e8\u06e4";
          missingId = webviewId;
          continue;
        // A state-only step; no local changes here.
        case 176600268:
          state = "\u06e2\u06e6\u06d6\u06d8\u06ec\u06db\u06e5\u06e5\u06d6\u06d6\u06da\u06ec\u06e1\u06e5\u06dc\u06da\u06eb\u06db\u06e6\u06d8\u06e4\u06ec\u06e1\u06d8\u06e1\u06da\u06d8\u06e2\u06d7\u06d8\u06d8\u06df\u06dc\u06e5\u06e6\u06d9\u06e8\u06d6\u06d6\u06e0\u06e4\u06dc\u06e7\u06d8\u06e1\u06e1\u06e8\u06e4\u06e7\u06d7\u06db\u06e2\u06df";
          continue;
        // The explicit failure exit. It throws NullPointerException with the full resource name of
        // the recorded id, so an absent child is reported when bind runs rather than when the
        // field is first used.
        case 353476747:
          throw new NullPointerException("Missing required view with ID: "
              .concat(rootView.getResources().getResourceName(missingId)));
        // Check block for includeTitle. Only its innermost switch reads the view, and the middle
        // switch leaves through break dispatch or continue outer.
        case 550609124:
          {
            String innerState = "\u06df\u06e1\u06e4\u06e8\u06df\u06e6\u06e2\u06e1\u06e8\u06d7\u06da\u06e1\u06e4\u06e1\u06dc\u06e8\u06df\u06d8\u06d8\u06d9\u06e1\u06e2\u06e2\u06d9\u06df\u06d9\u06d7\u06e0\u06df\u06e8\u06e7\u06d8\u06d9\u06df\u06d9\u06d9\u06df\u06e7";
            includeTitleCheck:
            while (true) {
              switch (innerState.hashCode() ^ 0x3f0596a6) {
                case -715575367:
                  break dispatch;
                case 478426453:
                  innerState = "\u06dc\u06e6\u06e8\u06d8\u06e1\u06d9\u06db\u06e5\u06e6\u06d8\u06ec\u06e6\u06ec\u06e7\u06e1\u06d9\u06d7\u06eb\u06e6\u06d8\u06ec\u06d9\u06e2\u06dc\u06dc\u06da\u06e8\u06ec\u06e5\u06da\u06d9\u06e8\u06eb\u06d9\u06d9\u06e4\u06e2\u06e0\u06df\u06e7\u06e1\u06df\u06e8\u06df";
                  continue;
                case 1265967246:
                  {
                    String checkState = "\u06e6\u06df\u06d9\u06e2\u06e4\u06dc\u06d8\u06e7\u06e5\u06df\u06e7\u06df\u06dc\u06e7\u06e4\u06e0\u06db\u06e2\u06e0\u06dc\u06e2\u06e2\u06e6\u06e0\u06df\u06e4\u06e1\u06d7\u06d9\u06ec\u06df\u06d7\u06e6\u06d6\u06e8\u06e8\u06d8\u06e7\u06e5\u06e1\u06d8\u06e6\u06e8\u06e0\u06ec\u06d9\u06eb\u06e8\u06e7\u06d6\u06e0\u06eb\u06d8\u06d8\u06db\u06d6\u06d8";
                    while (true) {
                      switch (checkState.hashCode() ^ 0x5615448d) {
                        case -1538148348:
                          checkState = "\u06d7\u06e0\u06db\u06e1\u06dc\u06d7\u06df\u06e8\u06e4\u06d9\u06dc\u06e4\u06e4\u06d9\u06eb\u06d8\u06e4\u06e4\u06d7\u06e2\u06d8\u06e4\u06d8\u06d8\u06d6\u06d7\u06e5\u06eb\u06e0\u06d6\u06d8\u06da\u06e8\u06e4\u06e7\u06df\u06e2";
                          continue;
                        case -1092123682:
                          // The null test on includeTitle chooses between two successor strings;
                          // the rest of the block only relays states.
                          checkState = includeTitle != null
                              ? "\u06ec\u06df\u06e0\u06e5\u06d8\u06da\u06e8\u06eb\u06e5\u06e0\u06d7\u06e5\u06d8\u06e8\u06dc\u06d7\u06e2\u06da\u06e0\u06da\u06da\u06e8\u06d8\u06eb\u06d9\u06d9\u06e2\u06e8\u06d6\u06eb\u06e6\u06d8\u06d8\u06e5\u06ec\u06eb\u06d9\u06e5"
                              : "\u06e8\u06e5\u06d9\u06e7\u06e0\u06eb\u06eb\u06e7\u06eb\u06e4\u06e2\u06df\u06df\u06e6\u06ec\u06d7\u06d6\u06d6\u06d8\u06da\u06e1\u06ec\u06eb\u06d7\u06e6\u06e1\u06e1\u06e4\u06d9\u06e5\u06da\u06e5\u06e8\u06d9\u06db\u06e8\u06e8\u06d8\u06db\u06e8\u06dc\u06d7\u06d9\u06e5\u06da\u06e7\u06e4\u06dc\u06e1\u06e5\u06e1\u06da\u06e2\u06d8\u06ec\u06eb";
                          continue;
                        case 1550903563:
                          innerState = "\u06dc\u06d8\u06e8\u06d8\u06df\u06e7\u06e4\u06e1\u06d8\u06dc\u06d8\u06e5\u06dc\u06d6\u06d8\u06d7\u06e7\u06e1\u06d6\u06da\u06d9\u06d8\u06da\u06d8\u06d8\u06e6\u06eb\u06d8\u06d8\u06e1\u06e5\u06e4\u06e0\u06e2\u06e6\u06d8\u06e4\u06e7\u06e1\u06d9\u06e8\u06d7\u06e2\u06d9\u06df\u06d7\u06d9\u06d7\u06e8\u06ec\u06e1\u06d7\u06d8\u06e7\u06e6\u06db\u06d7\u06d8\u06e8\u06d8";
                          continue includeTitleCheck;
                        case 2077510380:
                          innerState = "\u06ec\u06ec\u06e1\u06d8\u06ec\u06dc\u06e0\u06d6\u06e7\u06e5\u06e5\u06e6\u06e6\u06e5\u06df\u06d9\u06e6\u06e2\u06d6\u06ec\u06dc\u06db\u06ec\u06dc\u06e2\u06e8\u06eb\u06d8\u06d8\u06e7\u06d6\u06eb\u06d9\u06ec\u06df\u06d8\u06e1\u06d6\u06e5\u06e6\u06d8\u06d8\u06e2\u06db\u06e7";
                          continue includeTitleCheck;
                        default:
                          continue;
                      }
                    }
                  }
                case 1532208740:
                  state = "\u06e2\u06e4\u06e5\u06e4\u06e0\u06d8\u06d8\u06e2\u06e0\u06e2\u06ec\u06d8\u06dc\u06d8\u06db\u06d9\u06d8\u06e2\u06e7\u06e1\u06dc\u06e6\u06db\u06d6\u06e4\u06e8\u06d9\u06dc\u06da\u06e7\u06d8\u06e4\u06e1\u06e2\u06e0\u06dc\u06d7\u06e7\u06e7\u06e2\u06d9\u06e4\u06e4\u06e6\u06d7\u06d8\u06d6\u06eb\u06dc\u06e5\u06d8\u06e8\u06e8\u06dc\u06ec\u06e1\u06e5\u06d8";
                  continue outer;
                default:
                  continue;
              }
            }
          }
        // Loads the webview id, which the web view lookup and the case that records it as missing
        // both read.
        case 1391212302:
          webviewId = R.id.webview;
          state = "\u06e4\u06eb\u06d9\u06e0\u06e7\u06e4\u06ec\u06da\u06df\u06e2\u06df\u06db\u06e6\u06e6\u06dc\u06d8\u06d8\u06d6\u06eb\u06d8\u06df\u06e5\u06e4\u06e6\u06e7\u06d8\u06e4\u06e4\u06e6\u06d8\u06d9\u06e4\u06e5\u06d8";
          continue;
        // The success exit. The stored root is the very view that was passed in, and each field
        // receives whatever its lookup left in the matching local.
        case 1724303791:
          return new ActivityFlyingTigerXieyiBinding((ConstraintLayout) rootView, backIv, includeTitle, titleTv, webview);
        // Check block for backIv, with the same nesting as the other checks and the null test on
        // backIv in the innermost switch.
        case 1785990256:
          {
            String innerState = "\u06e5\u06eb\u06dc\u06e6\u06e4\u06d6\u06d8\u06eb\u06e7\u06dc\u06d8\u06e1\u06df\u06e6\u06d8\u06d7\u06da\u06e2\u06e8\u06e1\u06e1\u06d8\u06ec\u06dc\u06dc\u06d8\u06d7\u06df\u06e7\u06ec\u06e4\u06e1\u06d8\u06d7\u06d8\u06e1\u06df\u06d7\u06e7\u06d8\u06e1\u06d6\u06dc\u06d8\u06e8\u06e1\u06dc";
            backIvCheck:
            while (true) {
              switch (innerState.hashCode() ^ 0x1f1f8e5) {
                case -339292702:
                  state = "\u06da\u06eb\u06eb\u06d8\u06eb\u06df\u06d6\u06ec\u06d7\u06ec\u06e5\u06e5\u06d9\u06e0\u06e8\u06eb\u06da\u06ec\u06d8\u06d9\u06ec\u06e4\u06e0\u06e7\u06dc\u06d8\u06d8\u06eb\u06ec\u06df\u06db\u06d6\u06e5\u06d8\u06e1\u06e5\u06e4\u06e0\u06df\u06ec\u06e6\u06eb\u06e0\u06e6\u06d7\u06d7\u06e1\u06d9";
                  continue outer;
                case -198775162:
                  innerState = "\u06d9\u06e7\u06e7\u06d9\u06db\u06e5\u06e8\u06e7\u06e4\u06e8\u06df\u06e8\u06d6\u06e5\u06e0\u06ec\u06e6\u06d8\u06db\u06eb\u06d7\u06d7\u06e1\u06e7\u06da\u06e6\u06e8\u06d8\u06ec\u06e1\u06ec\u06db\u06e4\u06e5\u06d8\u06d8\u06ec\u06e6\u06d8\u06e8\u06eb\u06ec\u06da\u06e8\u06da";
                  continue;
                case 350365321:
                  break dispatch;
                case 2027565439:
                  {
                    String checkState = "\u06df\u06d8\u06da\u06d9\u06d9\u06e0\u06d7\u06e6\u06eb\u06dc\u06d8\u06dc\u06e6\u06e1\u06da\u06e2\u06eb\u06d6\u06df\u06ec\u06eb\u06d6\u06e6\u06eb\u06da\u06dc\u06d8\u06da\u06db\u06d6\u06d8\u06eb\u06e6\u06d8\u06d8\u06da\u06e8\u06e8\u06d8\u06dc\u06e2\u06e8\u06d8\u06da\u06e8\u06e1\u06d7\u06e5\u06e5\u06d8\u06e7\u06e4\u06e8";
                    while (true) {
                      switch (checkState.hashCode() ^ 0x6c33688e) {
                        case -1371434585:
                          innerState = "\u06e6\u06e7\u06d7\u06e2\u06d8\u06df\u06d9\u06eb\u06e8\u06e5\u06e4\u06d6\u06ec\u06d6\u06e6\u06da\u06d8\u06da\u06d6\u06e0\u06e1\u06d8\u06e1\u06d7\u06d8\u06d8\u06e8\u06e6\u06e7\u06e0\u06dc\u06e5\u06d8\u06e7\u06d7\u06e1\u06d8\u06e4\u06d9\u06d8\u06e5\u06dc\u06db\u06e4\u06d7\u06e2\u06e4\u06e8\u06e8\u06d8\u06db\u06d7\u06d6\u06d8";
                          continue backIvCheck;
                        case -1355133737:
                          innerState = "\u06e0\u06df\u06e1\u06e4\u06df\u06eb\u06db\u06e5\u06d6\u06d8\u06db\u06db\u06d9\u06d6\u06d8\u06e8\u06d6\u06d6\u06e7\u06ec\u06d6\u06dc\u06d8\u06db\u06e1\u06e7\u06d8\u06eb\u06e2\u06da\u06e7\u06ec\u06da\u06e8\u06e8\u06ec\u06db\u06da\u06d6\u06d8\u06e7\u06e7\u06d7\u06e4\u06d6\u06ec\u06d9\u06da\u06da\u06e2\u06d6\u06e1\u06d8";
                          continue backIvCheck;
                        case 92999743:
                          // The null test on backIv picks one of two strings. It is the only place
                          // in this block that reads a view.
                          checkState = backIv != null
                              ? "\u06dc\u06e4\u06d9\u06d6\u06e1\u06da\u06ec\u06e4\u06e7\u06e4\u06d8\u06d8\u06e7\u06e8\u06e5\u06da\u06e2\u06e5\u06d8\u06e4\u06e8\u06df\u06e6\u06e2\u06e4\u06ec\u06d7\u06da\u06d7\u06e8\u06d8"
                              : "\u06e1\u06e1\u06eb\u06d7\u06e5\u06e8\u06e5\u06e1\u06e6\u06d8\u06e7\u06d8\u06d6\u06ec\u06e8\u06d8\u06e1\u06e0\u06d8\u06d8\u06db\u06e6\u06d8\u06e7\u06ec\u06e7\u06e4\u06ec\u06eb\u06db\u06d9\u06e8\u06d8";
                          continue;
                        case 1454814495:
                          checkState = "\u06e8\u06e6\u06e7\u06d8\u06d9\u06e6\u06d7\u06d9\u06d7\u06e6\u06d8\u06d8\u06e5\u06dc\u06d8\u06e4\u06d7\u06dc\u06df\u06e4\u06e5\u06d8\u06e0\u06da\u06e7\u06e4\u06e8\u06d8\u06e4\u06d9\u06d8\u06d9\u06d8\u06e7";
                          continue;
                        default:
                          continue;
                      }
                    }
                  }
                default:
                  continue;
              }
            }
          }
        default:
          continue;
      }
      // The only way to reach this line is a break dispatch from one of the check blocks, so every
      // such break shares this one next state.
      state = "\u06e8\u06e6\u06e1\u06da\u06d9\u06e5\u06d8\u06da\u06d9\u06e2\u06ec\u06df\u06dc\u06e2\u06dc\u06e6\u06d8\u06db\u06d9\u06e7\u06d9\u06e8\u06d9\u06ec\u06dc\u06d7\u06d9\u06e7\u06e5\u06d6\u06e1\u06ec\u06e7\u06d6\u06d8\u06e1\u06eb\u06e5\u06d8\u06dc\u06e8\u06e8\u06d8\u06d9\u06d7\u06ec";
    }
  }

  /**
   * Convenience overload with no parent and no attachment, so LayoutInflater ignores the root
   * element's XML layout params. The loop's only exit delegates to the three-argument form.
   */
  @NonNull
  public static ActivityFlyingTigerXieyiBinding inflate(@NonNull LayoutInflater inflater) {
    String state = "\u06e6\u06d6\u06d6\u06d8\u06db\u06e5\u06e7\u06d8\u06e5\u06d9\u06d9\u06da\u06df\u06e2\u06eb\u06e8\u06e0\u06da\u06da\u06e1\u06d8\u06e0\u06eb\u06e8\u06e7\u06e1\u06d6\u06dc\u06e8\u06d8\u06d8\u06d7\u06dc\u06e1\u06d8\u06d9\u06e5\u06e1\u06dc\u06dc\u06e6\u06d8";
    while (true) {
      switch (state.hashCode() ^ 0x29a ^ 0x111 ^ 0x2a3 ^ 0x31a315c9) {
        case -1940640969:
          return inflate(inflater, null, false);
        case -517295990:
          state = "\u06da\u06db\u06d8\u06e4\u06e8\u06dc\u06dc\u06d7\u06d6\u06e5\u06eb\u06dc\u06d8\u06d8\u06eb\u06d7\u06e0\u06eb\u06e5\u06d6\u06e7\u06e4\u06e4\u06e8\u06e1\u06e8\u06e8\u06d8\u06df\u06e6\u06d9";
          continue;
        default:
          continue;
      }
    }
  }

  /**
   * Inflates the layout, adds it to parent when asked, then binds it. The returned binding wraps
   * the new layout root whether or not it was attached.
   */
  @NonNull
  public static ActivityFlyingTigerXieyiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // root starts null because it is assigned in one switch case and read in others.
    View root = null;
    String state = "\u06e0\u06e8\u06d8\u06d8\u06e7\u06ec\u06e6\u06d8\u06e8\u06ec\u06e6\u06d8\u06dc\u06e5\u06e8\u06e1\u06dc\u06e1\u06ec\u06e5\u06e6\u06d8\u06e7\u06e2\u06eb\u06e2\u06d7\u06d8\u06d8\u06e5\u06e6\u06e7\u06ec\u06da\u06dc\u06e6\u06d7\u06da\u06e7\u06e7\u06d9";
    outer:
    while (true) {
      switch (state.hashCode() ^ 0x26a ^ 0x264 ^ 0xc0 ^ 0xa30425d0) {
        case -1513845623:
          // attachToParent is not passed on. Passing parent with false lets LayoutInflater take
          // layout params from parent without attaching, and inflate returns the layout's own root
          // rather than parent; attaching is done separately through addView.
          root = inflater.inflate(R.layout.activity_flying_tiger_xieyi, parent, false);
          state = "\u06dc\u06d9\u06e1\u06d8\u06e5\u06ec\u06e8\u06db\u06d9\u06e2\u06e6\u06e5\u06e2\u06e2\u06e6\u06eb\u06d9\u06e7\u06eb\u06db\u06eb\u06da\u06da\u06dc\u06dc\u06d8\u06da\u06e0\u06ec\u06e8\u06e1\u06e8\u06e5\u06da\u06e8\u06dc\u06d8\u06d6\u06ec\u06ec\u06e2\u06da\u06d9\u06d9\u06da\u06e0\u06e2\u06e4\u06e1\u06d6";
          continue;
        // Adds the inflated root to parent. parent must be non-null on this path, since the call
        // dereferences it.
        case -861685560:
          parent.addView(root);
          state = "\u06eb\u06eb\u06d7\u06e4\u06d8\u06e1\u06d8\u06d6\u06ec\u06d6\u06e8\u06dc\u06e8\u06e0\u06d8\u06d9\u06d8\u06e2\u06d8\u06eb\u06e2\u06df\u06d9\u06dc\u06dc\u06e6\u06db\u06da\u06e6\u06e2\u06d9\u06e7\u06dc\u06ec\u06d9\u06dc\u06d7\u06e4\u06e5\u06d8\u06d6\u06e8";
          continue;
        // bind receives the layout root, never parent, and throws if a required child is absent.
        case -331339682:
          return bind(root);
        // Decision block on attachToParent. The innermost switch maps the flag to one of two
        // strings, and the middle switch turns that into a new main state through continue outer.
        case -55777579:
          {
            String innerState = "\u06ec\u06ec\u06ec\u06d8\u06dc\u06e4\u06e0\u06e1\u06e5\u06e4\u06df\u06e1\u06e5\u06da\u06e5\u06d8\u06ec\u06dc\u06e0\u06d7\u06e7\u06e8\u06e7\u06e0\u06d9\u06d8\u06e1\u06e0\u06e0\u06e6\u06dc\u06d8\u06e0\u06dc\u06d9\u06e8\u06ec\u06d8\u06e1\u06e8\u06df\u06df\u06df\u06d6\u06e6\u06e6\u06eb\u06e6\u06d7\u06e0";
            attachCheck:
            while (true) {
              switch (innerState.hashCode() ^ 0x4c4c43d6) {
                case -412845629:
                  state = "\u06eb\u06ec\u06e6\u06e1\u06eb\u06e8\u06d8\u06e7\u06df\u06e4\u06d6\u06d9\u06e6\u06df\u06d7\u06e5\u06e8\u06d7\u06e1\u06d8\u06d8\u06e5\u06e6\u06d8\u06e7\u06d8\u06d7\u06db\u06e1\u06e8\u06d8\u06e6\u06eb\u06db";
                  continue outer;
                case 1480340465:
                  innerState = "\u06e6\u06e5\u06e7\u06d8\u06e6\u06e1\u06d8\u06d8\u06d7\u06e6\u06d8\u06dc\u06e1\u06e8\u06d8\u06df\u06e7\u06d6\u06d8\u06dc\u06d7\u06ec\u06d9\u06e8\u06e1\u06da\u06e7\u06e6\u06ec\u06d6\u06d8\u06dc\u06d6\u06d7\u06e0\u06db\u06d6\u06e8\u06e0\u06dc\u06d8\u06e8\u06e1\u06e6\u06d8\u06e5\u06d9\u06e4\u06e4\u06df\u06e0\u06ec\u06e5\u06e6\u06d8\u06eb\u06e7\u06d9\u06e0\u06e8";
                  continue;
                case 1839287112:
                  // This sets the same state string that the addView case sets after attaching, so
                  // this branch carries on as if attachment had already happened, without calling
                  // addView.
                  state = "\u06eb\u06eb\u06d7\u06e4\u06d8\u06e1\u06d8\u06d6\u06ec\u06d6\u06e8\u06dc\u06e8\u06e0\u06d8\u06d9\u06d8\u06e2\u06d8\u06eb\u06e2\u06df\u06d9\u06dc\u06dc\u06e6\u06db\u06da\u06e6\u06e2\u06d9\u06e7\u06dc\u06ec\u06d9\u06dc\u06d7\u06e4\u06e5\u06d8\u06d6\u06e8";
                  continue outer;
                case 2118610670:
                  {
                    String checkState = "\u06e4\u06e6\u06eb\u06ec\u06e7\u06e4\u06e4\u06eb\u06d6\u06e5\u06e1\u06e5\u06e0\u06eb\u06da\u06ec\u06eb\u06df\u06da\u06e8\u06e0\u06ec\u06e7\u06eb\u06dc\u06d8\u06df\u06e5\u06e7";
                    while (true) {
                      switch (checkState.hashCode() ^ 0x731fc00e) {
                        case -266178327:
                          checkState = "\u06df\u06e8\u06e1\u06d8\u06db\u06e2\u06dc\u06e6\u06dc\u06e8\u06e1\u06e5\u06e5\u06dc\u06da\u06dc\u06e5\u06e1\u06db\u06da\u06e6\u06e2\u06e6\u06db\u06e5\u06d8\u06eb\u06e7\u06df\u06d9\u06e1\u06dc\u06d8";
                          continue;
                        case 591103275:
                          innerState = "\u06dc\u06df\u06e1\u06d8\u06e4\u06e7\u06da\u06df\u06e8\u06e6\u06d8\u06e8\u06e1\u06df\u06d6\u06ec\u06e5\u06d7\u06df\u06e0\u06d9\u06e6\u06d8\u06d7\u06d9\u06e5\u06d8\u06e2\u06ec\u06e1\u06d8\u06eb\u06d9\u06d6";
                          continue attachCheck;
                        case 808774208:
                          innerState = "\u06e0\u06dc\u06df\u06d6\u06e6\u06da\u06db\u06db\u06d8\u06e4\u06e8\u06d9\u06e0\u06e5\u06d8\u06ec\u06d9\u06e2\u06db\u06d6\u06d8\u06eb\u06e0\u06df\u06d7\u06e8\u06db\u06d6\u06e0\u06e8";
                          continue attachCheck;
                        case 1722039666:
                          // This is the only read of attachToParent; true and false lead to
                          // different successor strings.
                          checkState = attachToParent ? "\u06e6\u06e0\u06ec\u06d8\u06e4\u06e8\u06da\u06eb\u06db\u06d9\u06dc\u06e5\u06e7\u06e7\u06db\u06da\u06df\u06d8\u06d6\u06d9\u06e6\u06d8\u06e5\u06e1\u06eb\u06e1\u06e6\u06e5\u06e1\u06e2\u06e1\u06d8\u06e7\u06d6\u06d8\u06e7\u06d9\u06db\u06df\u06ec\u06d6\u06d8\u06e7\u06da\u06ec\u06e0\u06dc\u06e2\u06e7\u06da"
                              : "\u06d9\u06e1\u06e1\u06d8\u06ec\u06e0\u06e5\u06e8\u06e7\u06d8\u06e5\u06da\u06e8\u06d9\u06d8\u06e6\u06d8\u06d6\u06dc\u06d6\u06d8\u06df\u06e2\u06da\u06e7\u06e8\u06e5\u06da\u06d9\u06e4\u06e4\u06e5\u06e7\u06d8";
                          continue;
                        default:
                          continue;
                      }
                    }
                  }
                default:
                  continue;
              }
            }
          }
        // A state-only step; nothing is inflated or attached here.
        case 417798536:
          state = "\u06dc\u06db\u06db\u06db\u06e8\u06da\u06dc\u06e7\u06e4\u06e5\u06d9\u06db\u06d7\u06e6\u06d8\u06e8\u06db\u06e0\u06eb\u06dc\u06d8\u06d6\u06e1\u06e0\u06dc\u06e6\u06df\u06e2\u06da\u06e0\u06e8\u06e7\u06e2\u06d8\u06e6\u06d8\u06d8\u06e1\u06e2\u06dc\u06d8\u06e1\u06e4\u06dc";
          continue;
        // Another state-only step. It leaves root and parent untouched.
        case 515933899:
          state = "\u06d8\u06d6\u06df\u06ec\u06e8\u06d6\u06d8\u06e6\u06da\u06d8\u06d8\u06e8\u06e4\u06d6\u06d8\u06db\u06dc\u06d6\u06d8\u06dc\u06d6\u06dc\u06df\u06df\u06e5\u06d8\u06e8\u06d8\u06d6\u06db\u06e5\u06df\u06e0\u06da\u06e2\u06db\u06da\u06e8\u06d8\u06ec\u06e8\u06eb\u06d7\u06e6\u06ec\u06eb\u06e7\u06eb\u06ec\u06e1\u06eb\u06dc\u06eb\u06e1\u06d7\u06da\u06d7\u06d9\u06df\u06db";
          continue;
        // Only replaces the state string before the next pass of outer.
        case 953695409:
          state = "\u06ec\u06e5\u06e1\u06d8\u06e2\u06d9\u06da\u06dc\u06d9\u06db\u06e1\u06e2\u06e0\u06d8\u06d9\u06ec\u06df\u06e4\u06db\u06e6\u06e4\u06df\u06dc\u06eb\u06d6\u06df\u06e2\u06e2\u06d6\u06e6\u06d7\u06e6\u06e2\u06d7\u06df\u06e4\u06e5\u06e4\u06df\u06e1\u06d8\u06e8\u06d9";
          continue;
        default:
          continue;
      }
    }
  }
}
