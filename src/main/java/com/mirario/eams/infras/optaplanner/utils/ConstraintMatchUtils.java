/*
 * Computes per-constraint match totals for a solution using a fresh score director built from the
 * solver's factory, then looks up one named constraint's summed weight at the hard or soft level.
 * Callers first get the totals, then pass them to getHardScore or getSoftScore.
 */
package com.mirario.eams.infras.optaplanner.utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Optional;

import org.optaplanner.core.api.domain.solution.Solution;
import org.optaplanner.core.api.score.constraint.ConstraintMatchTotal;
import org.optaplanner.core.api.solver.Solver;
import org.optaplanner.core.impl.score.director.ScoreDirector;
import org.optaplanner.core.impl.score.director.ScoreDirectorFactory;

public abstract class ConstraintMatchUtils {
    
    private ConstraintMatchUtils() {}
    
    public static final int SCORE_LEVEL_HARD = 0;
    public static final int SCORE_LEVEL_SOFT = 1;
    
    public static <T extends Solution> Collection<ConstraintMatchTotal> getConstraintMatchTotals(Solver<T> solver, T solution) {
        
        ScoreDirectorFactory scoreDirectorFactory = solver.getScoreDirectorFactory();
        ScoreDirector scoreDirector = scoreDirectorFactory.buildScoreDirector();
        try {
            scoreDirector.setWorkingSolution(solution);
            // Copies the director's collection into a new list so the returned collection is not
            // the director's own after dispose.
            Collection<ConstraintMatchTotal> constraintMatchTotals = new ArrayList<>(scoreDirector.getConstraintMatchTotals());
            return constraintMatchTotals;
        } finally {
            // Runs even if setWorkingSolution throws, so the director is always released.
            scoreDirector.dispose();
        }
    }
    
    /**
     * Returns null when no hard-level total has this name; the first match wins, and longValue
     * truncates, so a weight of 2.7 gives 2.
     */
    public static Long getHardScore(Collection<ConstraintMatchTotal> constraintMatchTotals, String constrainName) {
        Optional<ConstraintMatchTotal> cons = constraintMatchTotals.stream()
                .filter(c -> c.getScoreLevel() == SCORE_LEVEL_HARD)
                .filter(c -> c.getConstraintName().equals(constrainName))
                .findFirst();
        return cons.map(c->c.getWeightTotalAsNumber().longValue()).orElse(null);
    }
    
    /**
     * Same lookup as getHardScore, but at the soft level.
     */
    public static Long getSoftScore(Collection<ConstraintMatchTotal> constraintMatchTotals, String constrainName) {
        Optional<ConstraintMatchTotal> cons = constraintMatchTotals.stream()
                .filter(c -> c.getScoreLevel() == SCORE_LEVEL_SOFT)
                .filter(c -> c.getConstraintName().equals(constrainName))
                .findFirst();
        return cons.map(c->c.getWeightTotalAsNumber().longValue()).orElse(null);
    }
    
}
