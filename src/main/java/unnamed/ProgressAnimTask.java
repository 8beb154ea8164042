/*
 * Moves by a total distance in fixed steps. Given [distance, step], the background method works
 * out how many steps are needed and publishes one progress call per step. Each update calls
 * BaseActivity.moveBy with a full step, or with the remainder on the last step, with the step's
 * sign as the direction. The animating flag is set before the task runs and cleared after it.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client2951328.BaseActivity;

public final class ProgressAnimTask extends AsyncTask
{
  private BaseActivity activity;

  public ProgressAnimTask(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    // The step count is distance over |step|, rounded up. Distance 100 with step -30 gives 3 with
    // a remainder of 10, so 4 steps. Step must be non-zero, or the division throws. A distance of
    // 0 or less publishes nothing.
    int i = arrayOfInteger[0].intValue() / Math.abs(arrayOfInteger[1].intValue());
    int j = arrayOfInteger[0].intValue() % Math.abs(arrayOfInteger[1].intValue());
    int k = i;
    if (j != 0)
      k++;
    for (int i1 = 0; i1 < k; i1++)
      publishProgress(new Integer[] { arrayOfInteger[0], arrayOfInteger[1], Integer.valueOf(i1 + 1) });
    return null;
  }

  protected final void onPostExecute(Object paramObject)
  {
    BaseActivity.setAnimating(this.activity, false);
    super.onPostExecute((Void)paramObject);
  }

  protected final void onProgressUpdate(Object[] paramArrayOfObject)
  {
    Integer[] arrayOfInteger = (Integer[])paramArrayOfObject;
    // i is how far the steps so far reach and j is what remains. For 100 and -30, steps 1 to 3
    // give j 70, 40 and 10, each moving -30. Step 4 gives i 120 and j -20, so k = -(30 - 20) =
    // -10, and the total comes to -100.
    int i = Math.abs(arrayOfInteger[1].intValue()) * arrayOfInteger[2].intValue();
    int j = arrayOfInteger[0].intValue() - i;
    int k;
    // full step while distance remains, otherwise only the leftover part, keeping the sign
    if (arrayOfInteger[1].intValue() < 0)
    {
      if (j > 0)
        k = arrayOfInteger[1].intValue();
      else
        k = -(Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j));
    }
    else if (j > 0)
      k = arrayOfInteger[1].intValue();
    else
      k = Math.abs(arrayOfInteger[1].intValue()) - Math.abs(j);
    BaseActivity.moveBy(this.activity, k);
  }

  /**
   * Runs on the thread that called execute, before the background work starts.
   */
  protected final void onPreExecute()
  {
    BaseActivity.setAnimating(this.activity, true);
    // Without a thread id, setThreadPriority changes the calling thread, so this raises the thread
    // that called execute, not the worker thread.
    android.os.Process.setThreadPriority(-19);
    super.onPreExecute();
  }
}
