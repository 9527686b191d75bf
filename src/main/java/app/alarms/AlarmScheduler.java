/*
 * Schedules and cancels exact wake-up alarms for a work spec id, with each alarm identified by an
 * integer request code. scheduleAlarm looks for an id already stored for the work spec. If it
 * finds one, it cancels the alarm and sets it again under that id. Otherwise it takes the next
 * value of a stored counter, hands the new pairing to systemIdInfoDao and sets the alarm.
 * cancelAlarm and setExactAlarm both build their PendingIntent from a_2.c with the workSpecId and
 * use alarmId as the request code, which is how a cancel finds the alarm that a set created.
 */
package app.alarms;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import e2.k_2;

import n2.d_2;
import n2.e_2;
import n2.g_2;
import n2.i_2;

import o2.f_2;

public final class AlarmScheduler {

    public static final String TAG = k_2.e("Alarms");

    /**
     * Sets an exact alarm for the specified {@code workSpecId}. If an existing alarm exists with the
     * same {@code workSpecId}, then the alarm is replaced.
     */
    public static void scheduleAlarm(
            Context context,
            f2.k_2 workManager,
            String workSpecId,
            long triggerAt) {
        WorkDatabase workDatabase = workManager.c;

        // Check if there exists an alarm with same workSpecId. If yes, cancel it.
        int alarmId;
        i_2 systemIdInfoDao = (i_2) workDatabase.s();
        g_2 systemIdInfo = systemIdInfoDao.a(workSpecId);
        if (systemIdInfo != null) {
            alarmId = systemIdInfo.b;
            cancelAlarm(context, workSpecId, alarmId);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        } else {
            // The counter read and the write of its successor happen together while holding the
            // lock on the o2.f_2 class, so two callers of this method in one process never take
            // the same id. workDatabase.k() sits in the finally block, so it follows
            // workDatabase.c() even when the read or the write throws.
            synchronized (f_2.class) {
                workDatabase.c();
                try {
                    Long nextId =
                            ((n2.f_2) workDatabase.r()).a("next_alarm_manager_id");
                    // A missing counter yields id 0 and stores 1. A stored 41 yields id 41 and
                    // stores 42. A stored Integer.MAX_VALUE yields that id and stores 0.
                    alarmId = (nextId != null) ? nextId.intValue() : 0;
                    // Wrap around to 0 once the id reaches Integer.MAX_VALUE.
                    int nextIdValue = (alarmId != Integer.MAX_VALUE) ? alarmId + 1 : 0;
                    e_2 preferenceDao = workDatabase.r();
                    d_2 nextIdPreference =
                            new d_2("next_alarm_manager_id", nextIdValue);
                    ((n2.f_2) preferenceDao).b(nextIdPreference);
                    workDatabase.o();
                } finally {
                    workDatabase.k();
                }
            }
            g_2 info =
                    new g_2(workSpecId, alarmId);
            systemIdInfoDao.b(info);
            setExactAlarm(context, workSpecId, alarmId, triggerAt);
        }
    }

    public static void cancelAlarm(Context context, String workSpecId, int alarmId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = a_2.c(context, workSpecId);
        // With FLAG_NO_CREATE the call returns null when no PendingIntent with this request code
        // and an equal intent exists, and in that case nothing is cancelled or logged.
        // FLAG_IMMUTABLE only exists from API 23.
        PendingIntent pendingIntent =
                PendingIntent.getService(
                        context,
                        alarmId,
                        intent,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                                ? PendingIntent.FLAG_NO_CREATE | PendingIntent.FLAG_IMMUTABLE
                                : PendingIntent.FLAG_NO_CREATE);
        if (pendingIntent != null && alarmManager != null) {
            k_2.c().a(
                    TAG,
                    String.format(
                            "Cancelling existing alarm with (workSpecId, systemId) (%s, %s)",
                            workSpecId,
                            alarmId));
            alarmManager.cancel(pendingIntent);
        }
    }

    public static void setExactAlarm(
            Context context, String workSpecId, int alarmId, long triggerAt) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = a_2.c(context, workSpecId);
        // FLAG_UPDATE_CURRENT reuses a matching PendingIntent and replaces its extras, so setting
        // the same alarmId again overwrites the alarm rather than adding another.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        PendingIntent pendingIntent =
                PendingIntent.getService(
                        context,
                        alarmId,
                        intent,
                        flags);
        if (alarmManager != null) {
            // RTC_WAKEUP reads triggerAt as wall-clock milliseconds since the epoch and wakes the
            // device. Without an AlarmManager nothing is scheduled and no error is raised.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, pendingIntent);
        }
    }
}
