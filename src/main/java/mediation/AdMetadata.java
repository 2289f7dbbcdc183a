/*
 * Read-only view of an ad's version, enabled state, timestamp, clickability, keywords and
 * priority.
 */
package mediation;

import java.util.Date;
import java.util.Set;

public interface AdMetadata {
  int getVersion();
  boolean isEnabled();
  Date getTimestamp();
  boolean isClickable();
  Set getKeywords();
  int getPriority();
}
