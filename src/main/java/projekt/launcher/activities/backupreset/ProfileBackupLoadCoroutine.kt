package projekt.launcher.activities.backupreset

import android.app.Activity
import android.os.Handler
import android.util.Log

import com.android.launcher3.BGlbJpBEePeTK
import com.android.launcher3.c8H0Lhr4KJX8FEt0VHiHrDWXxCAMQ
import com.android.launcher3.mEZdMGNiYxv2fDfQazGsSn1
import com.android.launcher3.oOjE3vojwXVMpqq3s2V
import com.android.launcher3.vzi5pENxuFm6Ggi83KQTYjMTCz1l
import com.android.launcher3.ygJdfwTwiT0DTxf

import java.io.IOException

class ProfileBackupLoadCoroutine(
    private val scope: mEZdMGNiYxv2fDfQazGsSn1,
    private val backupProfile: ygJdfwTwiT0DTxf,
    private val activity: Activity,
    private val deferredReset: vzi5pENxuFm6Ggi83KQTYjMTCz1l,
    private val deferredBackup: vzi5pENxuFm6Ggi83KQTYjMTCz1l,
    private val deferredProfile: vzi5pENxuFm6Ggi83KQTYjMTCz1l,
) {
    // Yields Unit on success, or the result of Log.e when loading fails.
    suspend operator fun invoke(): Any {
        try {
            val resetBackups = BGlbJpBEePeTK.HfsYRrZtJnejRe(
                scope, c8H0Lhr4KJX8FEt0VHiHrDWXxCAMQ.E26g7Iy4RqJDJcbXSD04teL
            ) { deferredReset.ixdlTtlD2UUJdDCii1WDcqo5U() }
            val settingBackups = BGlbJpBEePeTK.HfsYRrZtJnejRe(
                scope, c8H0Lhr4KJX8FEt0VHiHrDWXxCAMQ.E26g7Iy4RqJDJcbXSD04teL
            ) { deferredBackup.ixdlTtlD2UUJdDCii1WDcqo5U() }
            val grids = BGlbJpBEePeTK.HfsYRrZtJnejRe(
                scope, c8H0Lhr4KJX8FEt0VHiHrDWXxCAMQ.E26g7Iy4RqJDJcbXSD04teL
            ) { deferredProfile.ixdlTtlD2UUJdDCii1WDcqo5U() }
            oOjE3vojwXVMpqq3s2V.PESRL1gORrE(
                activity,
                backupProfile,
                resetBackups.ixdlTtlD2UUJdDCii1WDcqo5U(),
                settingBackups.ixdlTtlD2UUJdDCii1WDcqo5U(),
                grids.ixdlTtlD2UUJdDCii1WDcqo5U(),
            )
            // Reached only when the profile call returns without throwing, so a failed load leaves
            // the activity open.
            activity.runOnUiThread {
                activity.finish()
            }
            // Posted on the main looper to run 500 ms after finish is queued, so the remaining
            // activities in this task are closed as well.
            Handler(activity.mainLooper).postDelayed(
                { activity.finishAffinity() },
                500L,
            )
        } catch (e: IOException) {
            // Only IOException is caught; other exceptions propagate to the caller.
            return Log.e("Backup", "Failed to load profile backup", e)
        }
        return Unit
    }
}
