-- System mails: one row per send attempt of a letter, with its outcome (039_systemmail)
CREATE TABLE SYSTEM_MAIL (
    ID                NUMBER(19)     NOT NULL PRIMARY KEY,
    BIZ_TYPE_ID       NUMBER(19),
    MODULE            VARCHAR2(255),
    MAIL_FROM         VARCHAR2(255),
    FROM_PERSONAL     VARCHAR2(255),
    SUCCESS           NUMBER(1)      DEFAULT 0 NOT NULL,
    SEND_DATE_TIME    TIMESTAMP,
    REPLY_TO          VARCHAR2(255),
    MAIL_TO           VARCHAR2(4000),
    MAIL_CC           VARCHAR2(4000),
    MAIL_BCC          VARCHAR2(4000),
    SUBJECT           VARCHAR2(1000),
    CONTENT           CLOB,
    EXCEPTION_MESSAGE CLOB,
    STACK_TRACE       CLOB
);

CREATE SEQUENCE SEQ_SYSTEM_MAIL START WITH 1 INCREMENT BY 1;
