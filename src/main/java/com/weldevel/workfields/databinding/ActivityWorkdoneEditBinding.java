/*
 * View binding for the activity_workdone_edit layout, whose root is a ScrollView. bind requires
 * four date and time buttons for start and stop plus two included layouts. It wraps those includes
 * in DialogWorkdoneStartBinding and DialogWorkdoneStopBinding, so the start and stop sections are
 * reached as nested bindings. inflate builds the tree and defers to bind, which throws on the
 * first missing view rather than returning partial results.
 */
package com.weldevel.workfields.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.weldevel.workfields.R;

public final class ActivityWorkdoneEditBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnStartDate;

  @NonNull
  public final Button btnStartTime;

  @NonNull
  public final Button btnStopDate;

  @NonNull
  public final Button btnStopTime;

  @NonNull
  public final DialogWorkdoneStartBinding includeStart;

  @NonNull
  public final DialogWorkdoneStopBinding includeStop;

  private ActivityWorkdoneEditBinding(@NonNull ScrollView rootView, @NonNull Button btnStartDate,
      @NonNull Button btnStartTime, @NonNull Button btnStopDate, @NonNull Button btnStopTime,
      @NonNull DialogWorkdoneStartBinding includeStart,
      @NonNull DialogWorkdoneStopBinding includeStop) {
    this.rootView = rootView;
    this.btnStartDate = btnStartDate;
    this.btnStartTime = btnStartTime;
    this.btnStopDate = btnStopDate;
    this.btnStopTime = btnStopTime;
    this.includeStart = includeStart;
    this.includeStop = includeStop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkdoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached, and its layout attributes are not resolved
    // against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkdoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater; true with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_workdone_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkdoneEditBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view, e.g.
    // R.id.include_stop if only the stop section is missing.
    missingId: {
      id = R.id.btn_start_date;
      Button btnStartDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStartDate == null) {
        break missingId;
      }

      id = R.id.btn_start_time;
      Button btnStartTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTime == null) {
        break missingId;
      }

      id = R.id.btn_stop_date;
      Button btnStopDate = ViewBindings.findChildViewById(rootView, id);
      if (btnStopDate == null) {
        break missingId;
      }

      id = R.id.btn_stop_time;
      Button btnStopTime = ViewBindings.findChildViewById(rootView, id);
      if (btnStopTime == null) {
        break missingId;
      }

      id = R.id.include_start;
      View includeStart = ViewBindings.findChildViewById(rootView, id);
      if (includeStart == null) {
        break missingId;
      }
      // The start section is bound before include_stop is checked. If include_stop is then absent,
      // this binding is discarded along with the rest.
      DialogWorkdoneStartBinding binding_includeStart = DialogWorkdoneStartBinding.bind(includeStart);

      id = R.id.include_stop;
      View includeStop = ViewBindings.findChildViewById(rootView, id);
      if (includeStop == null) {
        break missingId;
      }
      DialogWorkdoneStopBinding binding_includeStop = DialogWorkdoneStopBinding.bind(includeStop);

      // The cast assumes the layout's top element is a ScrollView, and getRoot returns it with
      // that type.
      return new ActivityWorkdoneEditBinding((ScrollView) rootView, btnStartDate, btnStartTime,
          btnStopDate, btnStopTime, binding_includeStart, binding_includeStop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
