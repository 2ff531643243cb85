/*
 * Binds the activity_new_reward layout into one object whose public final fields give typed access
 * to eighteen child views under a ConstraintLayout root. It pairs a title area and a list with an
 * empty layout, a loading bar and separate hour, minute and second text views. Both inflate
 * overloads inflate the layout and pass its root to bind. bind looks up every required child by id
 * and then calls the private constructor, so an instance exists only when all eighteen views were
 * found.
 */
package zyx.unico.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import zyx.unico.sdk.R;

public final class ActivityNewRewardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it with its ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout emptyLayout;

  @NonNull
  public final ProgressBar emptyLoading;

  @NonNull
  public final ImageView fitsSys;

  /**
   * Typed only as View, so no widget-specific methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final ImageView timeBg;

  @NonNull
  public final TextView timeDot1;

  @NonNull
  public final TextView timeDot2;

  @NonNull
  public final TextView timeH;

  @NonNull
  public final TextView timeM;

  @NonNull
  public final TextView timeS;

  @NonNull
  public final TextView tip;

  @NonNull
  public final ConstraintLayout titlePart;

  @NonNull
  public final ImageView topBg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * checked there.
   */
  private ActivityNewRewardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout emptyLayout, @NonNull ProgressBar emptyLoading,
      @NonNull ImageView fitsSys, @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull TextView text1, @NonNull TextView text2, @NonNull ImageView timeBg,
      @NonNull TextView timeDot1, @NonNull TextView timeDot2, @NonNull TextView timeH,
      @NonNull TextView timeM, @NonNull TextView timeS, @NonNull TextView tip,
      @NonNull ConstraintLayout titlePart, @NonNull ImageView topBg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.back = back;
    this.emptyLayout = emptyLayout;
    this.emptyLoading = emptyLoading;
    this.fitsSys = fitsSys;
    this.line = line;
    this.recyclerView = recyclerView;
    this.text1 = text1;
    this.text2 = text2;
    this.timeBg = timeBg;
    this.timeDot1 = timeDot1;
    this.timeDot2 = timeDot2;
    this.timeH = timeH;
    this.timeM = timeM;
    this.timeS = timeS;
    this.tip = tip;
    this.titlePart = titlePart;
    this.topBg = topBg;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attaching, so the root gets no parent-derived layout params
   * and the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static ActivityNewRewardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used by the inflater to build layout params for the root even when
   * attachToParent is false. A true attachToParent with a null parent throws a
   * NullPointerException at parent.addView.
   */
  @NonNull
  public static ActivityNewRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false makes the inflater return the layout root instead of the parent, which is the
    // view bind expects; attaching follows by hand.
    View root = inflater.inflate(R.layout.activity_new_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewRewardBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Lookups stop at the first failure, so if both emptyLoading and tvTitle are absent, only
      // emptyLoading is named in the exception.
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.emptyLayout;
      ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.emptyLoading;
      ProgressBar emptyLoading = ViewBindings.findChildViewById(rootView, id);
      if (emptyLoading == null) {
        break missingId;
      }

      id = R.id.fitsSys;
      ImageView fitsSys = ViewBindings.findChildViewById(rootView, id);
      if (fitsSys == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Each typed lookup uses an unchecked generic cast, so a view of another class under this id
      // raises ClassCastException at this assignment rather than the missing-view error.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.timeBg;
      ImageView timeBg = ViewBindings.findChildViewById(rootView, id);
      if (timeBg == null) {
        break missingId;
      }

      id = R.id.timeDot1;
      TextView timeDot1 = ViewBindings.findChildViewById(rootView, id);
      if (timeDot1 == null) {
        break missingId;
      }

      id = R.id.timeDot2;
      TextView timeDot2 = ViewBindings.findChildViewById(rootView, id);
      if (timeDot2 == null) {
        break missingId;
      }

      id = R.id.timeH;
      TextView timeH = ViewBindings.findChildViewById(rootView, id);
      if (timeH == null) {
        break missingId;
      }

      id = R.id.timeM;
      TextView timeM = ViewBindings.findChildViewById(rootView, id);
      if (timeM == null) {
        break missingId;
      }

      id = R.id.timeS;
      TextView timeS = ViewBindings.findChildViewById(rootView, id);
      if (timeS == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.titlePart;
      ConstraintLayout titlePart = ViewBindings.findChildViewById(rootView, id);
      if (titlePart == null) {
        break missingId;
      }

      id = R.id.topBg;
      ImageView topBg = ViewBindings.findChildViewById(rootView, id);
      if (topBg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root
      // holding these ids throws ClassCastException here.
      return new ActivityNewRewardBinding((ConstraintLayout) rootView, back, emptyLayout,
          emptyLoading, fitsSys, line, recyclerView, text1, text2, timeBg, timeDot1, timeDot2,
          timeH, timeM, timeS, tip, titlePart, topBg, tvTitle);
    }
    // getResourceName turns the numeric id into a readable name such as package:id/timeM, which
    // the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
