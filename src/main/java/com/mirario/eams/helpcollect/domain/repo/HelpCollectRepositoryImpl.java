package com.mirario.eams.helpcollect.domain.repo;

import org.springframework.stereotype.Repository;

/**
 * No help entries are collected yet; the bean exists for the home page that injects it.
 */
@Repository
public class HelpCollectRepositoryImpl implements HelpCollectRepository {
}
