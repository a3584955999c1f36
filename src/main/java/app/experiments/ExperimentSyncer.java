/*
 * Brings the experiments reported as active conditional user properties by the analytics connector
 * in line with a new list. updateExperiments checks that the connector is present, rejects a null
 * list, and turns every map into an AbtExperimentInfo. It then compares by key: active properties
 * whose key is missing from the new list are cleared, and new entries whose key is not active are
 * added. When the limit from getMaxExperiments is reached, adding first clears properties from the
 * front of the active list. An empty list clears everything.
 */
package app.experiments;

import android.content.Context;

import com.google.firebase.abt.AbtException;

import com.google.firebase.abt.AbtExperimentInfo;
import com.google.firebase.inject.Provider;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExperimentSyncer {

  /**
   * Supplies the connector on every get() call. Only checkAnalyticsAvailable tests the result for
   * null; the other helpers assume that check has already passed.
   */
  private final Provider analyticsProvider;
  private final String originAppId;
  /**
   * Null means the limit has not been fetched yet. getMaxExperiments fills it from the connector's
   * d result on first use and then keeps it for the life of this instance.
   */
  private Integer maxExperiments;

  public ExperimentSyncer(Context context, Provider abtAnalytics, String originAppId) {
    analyticsProvider = abtAnalytics;
    this.originAppId = originAppId;
    maxExperiments = null;
  }

  private void setExperiment(com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty cup) {
    ((com.google.firebase.analytics.connector.AnalyticsConnector) analyticsProvider.get()).b(cup);
  }

  /**
   * Adds each new experiment, in list order, to a local queue seeded with the active properties,
   * which are read again after replaceExperiments has cleared its entries. Example with a limit of
   * 3, active [A, B] and new [C, D]: C fits, giving [A, B, C]. For D the queue is full, so A is
   * cleared and removed, then D is added, giving [B, C, D].
   */
  private void addExperiments(List list) {
    Deque activeExperiments = new ArrayDeque(getActiveExperiments());
    int max = getMaxExperiments();
    for (Iterator iterator = list.iterator(); iterator.hasNext(); ) {
      AbtExperimentInfo abtExperimentInfo = (AbtExperimentInfo) iterator.next();
      // Evict the oldest experiments until there is room for a new one
      for (; activeExperiments.size() >= max; clearExperiment(((com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty) activeExperiments.pollFirst()).b));
      // The same object goes to the back of the queue, so a later eviction in this call can clear
      // it by its b value.
      com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty payloadToAdd = abtExperimentInfo.d(originAppId);
      setExperiment(payloadToAdd);
      activeExperiments.offer(payloadToAdd);
    }
  }

  /**
   * Converts every map before anything changes, so an AbtException on any entry leaves all active
   * experiments untouched. Input order and duplicates are kept.
   */
  private static List parseExperiments(List rawExperiments) throws AbtException {
    List abtExperiments = new ArrayList();
    Iterator iterator1 = rawExperiments.iterator();
    while (iterator1.hasNext()) {
      Map rawExperiment = (Map) iterator1.next();
      abtExperiments.add(AbtExperimentInfo.fromMap(rawExperiment));
    }

    return abtExperiments;
  }

  private List getActiveExperiments() {
    return ((com.google.firebase.analytics.connector.AnalyticsConnector) analyticsProvider.get()).f(originAppId, "");
  }

  /**
   * Keeps, in order, each replacement whose b() value is not among the active keys, so experiments
   * that are already active are never set again. Two replacements that share a key not yet active
   * are both kept.
   */
  private ArrayList filterNewExperiments(List replacementExperiments, Set activeExperimentSet) {
    ArrayList newExperiments = new ArrayList();
    Iterator iterator = replacementExperiments.iterator();
    while (iterator.hasNext()) {
      AbtExperimentInfo experiment = (AbtExperimentInfo) iterator.next();
      if (!activeExperimentSet.contains(experiment.b())) {
        newExperiments.add(experiment);
      }
    }

    return newExperiments;
  }

  /**
   * The mirror of filterNewExperiments: keeps the active properties whose b field matches no
   * replacement key, in their original order.
   */
  private ArrayList filterExperimentsToClear(List activeExperimentProperties, Set replacementExperimentSet) {
    ArrayList clearExperiments = new ArrayList();
    Iterator iterator = activeExperimentProperties.iterator();
    while (iterator.hasNext()) {
      com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty property = (com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty) iterator.next();
      if (!replacementExperimentSet.contains(property.b)) {
        clearExperiments.add(property);
      }
    }

    return clearExperiments;
  }

  private int getMaxExperiments() {
    if (maxExperiments == null) {
      maxExperiments = ((com.google.firebase.analytics.connector.AnalyticsConnector) analyticsProvider.get()).d(originAppId);
    }
    return maxExperiments;
  }

  private void clearExperiment(String experimentId) {
    ((com.google.firebase.analytics.connector.AnalyticsConnector) analyticsProvider.get()).clearConditionalUserProperty(experimentId, null, null);
  }

  /**
   * Clears properties one at a time by their b value, in iteration order. The loop body is empty
   * because the update clause does the work.
   */
  private void clearExperiments(Collection experiments) {
    for (Iterator iterator = experiments.iterator(); iterator.hasNext(); clearExperiment(((com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty) iterator.next()).b)) {
    }
  }

  /**
   * Compares active properties with the replacements by key. Example: with A and B active and B
   * and C as replacements, A is cleared and C is added, while B is neither cleared nor set again.
   * Clearing comes first, so the list that addExperiments reads afresh no longer holds the cleared
   * entries.
   */
  private void replaceExperiments(List experiments) throws AbtException {
    if (experiments.isEmpty()) {
      clearAllExperiments();
    } else {
      Set replacementExperimentSet = new HashSet();
      Object experiment;
      Iterator iterator1 = experiments.iterator();
      while (iterator1.hasNext()) {
        experiment = (AbtExperimentInfo) iterator1.next();
        replacementExperimentSet.add(((AbtExperimentInfo) (experiment)).b());
      }

      List activeExperimentProperties = getActiveExperiments();
      Object conditionalProperty;
      Set activeExperimentSet = new HashSet();
      Iterator iterator = activeExperimentProperties.iterator();
      while (iterator.hasNext()) {
        conditionalProperty = (com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty) iterator.next();
        String experimentId = ((com.google.firebase.analytics.connector.AnalyticsConnector.ConditionalUserProperty) (conditionalProperty)).b;
        activeExperimentSet.add(experimentId);
      }

      List experimentsToClear = filterExperimentsToClear(activeExperimentProperties, replacementExperimentSet);
      clearExperiments(experimentsToClear);
      conditionalProperty = filterNewExperiments(experiments, activeExperimentSet);
      addExperiments(((List) (conditionalProperty)));
    }
  }

  /**
   * Both public entry points call this before any other connector call.
   */
  private void checkAnalyticsAvailable() throws AbtException {
    if (analyticsProvider.get() == null) {
      throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
    }
  }

  public void clearAllExperiments() throws AbtException {
    checkAnalyticsAvailable();
    clearExperiments(getActiveExperiments());
  }

  /**
   * The order of checks decides which error is thrown. With no connector, even a null list gives
   * AbtException rather than IllegalArgumentException. A parse failure stops before
   * replaceExperiments changes anything.
   */
  public void updateExperiments(List experiments) throws AbtException {
    checkAnalyticsAvailable();
    if (experiments == null) {
      throw new IllegalArgumentException("The replacementExperiments list is null.");
    }
    List replacementExperiments = parseExperiments(experiments);
    replaceExperiments(replacementExperiments);
  }
}
