/*
 * Applies a backup profile by waiting for three pending results, passing them to
 * BackupProfileLoader.applyProfile, and then closing the activity and its task affinity. An
 * IOException while loading is logged and returned instead of thrown.
 */
package projekt.launcher.activities.backupreset

import android.app.Activity
import android.os.Handler
import android.util.Log

import com.android.launcher3.BackupProfile
import com.android.launcher3.BackupProfileLoader

import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class ProfileBackupLoadCoroutine(
    private val scope: CoroutineScope,
    private val backupProfile: BackupProfile,
    private val activity: Activity,
    private val deferredReset: Deferred<*>,
    private val deferredBackup: Deferred<*>,
    private val deferredProfile: Deferred<*>,
) {
    // Yields Unit on success, or the result of Log.e when loading fails.
    suspend operator fun invoke(): Any {
        try {
            // Each await runs in its own IO-dispatched child of scope, and applyProfile starts
            // only after all three have completed, taking them in reset, setting, grid order.
            val resetBackups = scope.async(Dispatchers.IO) { deferredReset.await() }
            val settingBackups = scope.async(Dispatchers.IO) { deferredBackup.await() }
            val grids = scope.async(Dispatchers.IO) { deferredProfile.await() }
            BackupProfileLoader.applyProfile(
                activity,
                backupProfile,
                resetBackups.await(),
                settingBackups.await(),
                grids.await(),
            )
            // finish must run on the UI thread, and runOnUiThread posts it there if invoke resumed
            // on another thread.
            activity.runOnUiThread {
                activity.finish()
            }
            // After 500 ms, finishAffinity also closes the activities below this one that share
            // its task affinity.
            Handler(activity.mainLooper).postDelayed(
                { activity.finishAffinity() },
                500L,
            )
        } catch (e: IOException) {
            // Only IOException is caught here, so any other exception, including coroutine
            // cancellation, propagates to the caller.
            return Log.e("Backup", "Failed to load profile backup", e)
        }
        return Unit
    }
}
