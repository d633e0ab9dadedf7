/*
 * No-argument completion callback, taken by GameResultPDFGenerator.generateAllStatisticTables.
 */
package net.telvino.operator.data.statistics.api;

public interface StatisticsCallback{
    void OnComplete();
}
