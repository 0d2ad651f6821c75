/*
 * Interface for anything that can supply a View through getView.
 */
package view.provider;

import android.view.View;

public interface ViewProvider {
  View getView();
}
