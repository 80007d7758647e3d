package com.mirario.eams;

import com.mirario.eams.infras.mybatis.MybatisMapper;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

/**
 * Starts the program: scans every part's beans and the MyBatis mappers marked {@link MybatisMapper}.
 */
@SpringBootApplication(scanBasePackages = { "com.mirario.eams", "com.mirario.eotq" })
@MapperScan(basePackages = { "com.mirario.eams", "com.mirario.eotq" }, annotationClass = MybatisMapper.class)
public class EamsApplication {

    // Mappers without the MybatisMapper annotation are not registered, even inside the two scanned
    // package roots.
    public static void main(String[] args) {
        SpringApplication.run(EamsApplication.class, args);
    }
}
