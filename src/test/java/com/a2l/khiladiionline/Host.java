/*
 * Drives the app's activities under Robolectric as a stack of ActivityControllers. start builds an
 * activity, sets it up and pushes it. step drains the main looper, starts every activity the app
 * asked for and pops those that are finishing, and until and settle repeat step against the wall
 * clock. front reads the top of the stack, which tests poll to see where navigation ended. The
 * static helpers work without the stack: they bind RecyclerView rows straight through the adapter
 * and gather visible text from dialogs. Only step pops the stack, so a finished activity stays in
 * front until a step runs.
 */
package com.a2l.khiladiionline;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDatePickerDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The host's part under Robolectric: it runs the main looper, starts each activity that the app
 * starts, resumes the one below when the top one finishes, and tells which screen is in front.
 */
public class Host {

    /**
     * Controllers in start order, where the last one is the activity in front; only start pushes
     * and only step pops.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();

    /**
     * Loads the activity class named by the intent's component, so the intent must name one
     * explicitly. A class that cannot be found becomes an IllegalStateException.
     */
    public <T extends Activity> T start(Intent intent) {
        try {
            @SuppressWarnings("unchecked")
            Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
            // The activity below is paused but not stopped; step resumes it when the new one
            // finishes.
            if (!stack.isEmpty()) top().pause();
            // setup takes the activity through create, start, post-create, resume and visible, so
            // the returned activity is already in front.
            ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
            stack.add(controller);
            return controller.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the looper once: posted work, started activities, finished ones. */
    public void step() {
        // Runs every task now due on the main looper, such as callbacks the app posted.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        // Each start can post work that starts yet another activity, hence the idle after it and
        // the loop until no started intent is left.
        while ((next = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            // Implicit intents name no component and so cannot be started here; they are taken off
            // the queue and dropped.
            if (next.getComponent() == null) continue;
            start(next);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Pops finishing activities from the top down, taking each through pause, stop and destroy
        // and resuming the one beneath. A finishing activity below an unfinished one stays until
        // it reaches the top.
        while (!stack.isEmpty() && top().get().isFinishing()) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            done.pause().stop().destroy();
            if (!stack.isEmpty()) top().resume();
        }
    }

    /** Steps until the condition holds, for at most ten seconds. */
    public void until(BooleanSupplier condition) {
        // The deadline is checked only after a step and the condition, so the condition is always
        // tested at least once.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            step();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            try {
                // The short sleep gives work on other threads, such as network replies, time to
                // progress between steps.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Steps for a second, for work whose end shows nowhere. */
    public void settle() {
        long end = System.currentTimeMillis() + 1000;
        // The condition is purely time, so this steps about every 20 ms for a second and never
        // reaches until's ten-second timeout.
        until(() -> System.currentTimeMillis() > end);
    }

    /**
     * Null when nothing has been started or every activity has finished.
     */
    public Activity front() {
        return stack.isEmpty() ? null : top().get();
    }

    private ActivityController<? extends Activity> top() {
        return stack.get(stack.size() - 1);
    }

    /** One text of each row of a list, as its adapter binds it, each followed by ";". */
    public static String rows(RecyclerView list, int textId) {
        StringBuilder out = new StringBuilder();
        // Binds every adapter position, not just those on screen; a row with no TextView under
        // textId fails with a NullPointerException.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.append(((TextView) row(list, i).findViewById(textId)).getText()).append(';');
        }
        return out.toString();
    }

    /** A row of a list as its adapter makes and binds it, whether or not it is on screen. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        // A new holder is made on each call and never attached to the list, so clicks on the
        // returned view reach only the listeners this bind set.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(row, position);
        return row.itemView;
    }

    /** A row of a list bound to one position, then reused for another, as when the list scrolls. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static View rebound(RecyclerView list, int first, int then) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(first));
        adapter.bindViewHolder(row, first);
        // Binding the same holder twice shows whether the adapter resets every view it changed for
        // the first position; anything left over from first stays in the returned view.
        adapter.bindViewHolder(row, then);
        return row.itemView;
    }

    /**
     * Picks a day from the screen's date-picker menu entry, once the last request has ended (a
     * screen sends no new one while one is open).
     */
    public void pickDay(Activity screen, int daysFromToday) {
        // Settling first lets any reply to an earlier request land before the menu is tapped.
        settle();
        shadowOf(screen).clickMenuItem(R.id.menu_date_picker);
        DatePickerDialog picker = (DatePickerDialog) ShadowDatePickerDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(daysFromToday);
        // DatePicker months count from zero, hence the minus one: March, month value 3, is passed
        // as 2.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The showing dialog's text, or "" when none shows. */
    public static String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only the most recent dialog is looked at, so a dismissed one gives an empty string even
        // if an older dialog still shows.
        return dialog != null && dialog.isShowing() ? visibleText(dialog.getWindow().getDecorView()) : "";
    }

    /** The text of every shown TextView under view, one per line. */
    public static String visibleText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is invisible or gone hides its whole subtree, so its children are never
        // visited.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are skipped and add no blank line; a Button is a TextView, so its label is
        // collected too.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
