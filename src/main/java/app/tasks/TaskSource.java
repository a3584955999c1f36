/*
 * Declares two loaders that return Play services Tasks, one taking a forceRefresh flag.
 */
package app.tasks;

import com.google.android.gms.tasks.Task;

public interface TaskSource {
  Task load();

  Task loadRefreshing(boolean forceRefresh);
}
