package com.mirario.eams.helpcollect.domain.repo;

/**
 * The collected help entries of the home page; the home page injects it and calls nothing yet.
 */
public interface HelpCollectRepository {
}
