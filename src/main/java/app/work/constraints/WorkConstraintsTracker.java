/*
 * Combines seven WorkManager constraint controllers covering battery, storage and network, and
 * tells a WorkConstraintsCallback which work spec ids have every constraint satisfied. Callers
 * pass the tracked WorkSpecs through replaceTrackedWork. The controllers then call back into
 * onConstraintMet or onConstraintNotMet, and the tracker checks all controllers again before
 * forwarding the result. Every public method synchronizes on one lock, so controller callbacks,
 * replacements and resets never interleave.
 */
package app.work.constraints;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;

import java.util.ArrayList;
import java.util.List;

import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;

import androidx.work.impl.model.WorkSpec;

import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    /**
     * Guards the controller array and the listener calls; it is shared by all public methods.
     */
    private final Object lock;
    @Nullable
    private final WorkConstraintsCallback listener;
    private final ConstraintController<?>[] constraintControllers;

    public WorkConstraintsTracker(@NonNull Context context,
                                  @NonNull TaskExecutor taskExecutor,
                                  WorkConstraintsCallback callback) {

        // Only the application context reaches the controllers, so none of them holds a
        // shorter-lived context such as an Activity.
        context = context.getApplicationContext();
        this.listener = callback;
        constraintControllers = new ConstraintController<?>[]{
                new BatteryChargingController(context, taskExecutor),
                new BatteryNotLowController(context, taskExecutor),
                new StorageNotLowController(context, taskExecutor),
                new NetworkConnectedController(context, taskExecutor),
                new NetworkUnmeteredController(context, taskExecutor),
                new NetworkNotRoamingController(context, taskExecutor),
                new NetworkMeteredController(context, taskExecutor)
        };
        lock = new Object();
    }

    @Override
    public void onConstraintMet(@NonNull List<String> workSpecIds) {
        synchronized (lock) {
            // One controller's report is not enough. Each id is checked against all controllers,
            // and only ids that no controller constrains are forwarded. An empty result list is
            // still delivered.
            List<String> metWorkSpecIds = new ArrayList<>();
            for (String id : workSpecIds) {
                if (areConstraintsMet(id)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", id));
                    metWorkSpecIds.add(id);
                }
            }
            if (listener != null) {
                listener.onAllConstraintsMet(metWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(@NonNull List<String> workSpecIds) {
        synchronized (lock) {
            // Not-met ids are forwarded as received without checking again, because a single
            // failing constraint already rules the work out.
            if (listener != null) {
                listener.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    public boolean areConstraintsMet(@NonNull String workSpecId) {
        synchronized (lock) {
            // The first constraining controller ends the loop, so the array order decides which
            // controller name gets logged.
            for (ConstraintController<?> constraintController : constraintControllers) {
                if (constraintController.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Work %s constrained by %s", workSpecId,
                            constraintController.getClass().getSimpleName()));
                    return false;
                }
            }
            // An id that no controller constrains, including one none of them tracks, counts as
            // met.
            return true;
        }
    }

    public void replaceTrackedWork(List<WorkSpec> newTrackedWork) {
        // Every controller receives the new list before any callback is attached again, so
        // areConstraintsMet never sees a mix of old and new tracked work.
        synchronized (lock) {
            // Detach the callbacks while the tracked work is replaced.
            for (ConstraintController<?> controller : constraintControllers) {
                controller.setCallback(null);
            }
            // Replace the tracked work.
            for (ConstraintController<?> controller : constraintControllers) {
                controller.replace(newTrackedWork);
            }
            // Attach this tracker as callback again.
            for (ConstraintController<?> controller : constraintControllers) {
                controller.setCallback(this);
            }
        }
    }

    public void reset() {
        // Forwards reset to each controller under the same lock used by replaceTrackedWork.
        synchronized (lock) {
            for (ConstraintController<?> controller : constraintControllers) {
                controller.reset();
            }
        }
    }
}
