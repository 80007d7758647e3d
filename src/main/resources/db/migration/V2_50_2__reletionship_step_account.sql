-- Audit step accounts of the data gathering (037_system): the account and department that check a
-- gathering relation's data at a step of an audit process. Their ids come from
-- SEQ_RELETIONSHIP_DATAWAREHOUSE (002_mirario, V2_50_1).
CREATE TABLE RELETIONSHIP_STEP_ACCOUNT (
    ID NUMBER(19) PRIMARY KEY,
    AUDIT_STEP_MANAGER_ID NUMBER(19),
    ACCOUNT_ID NUMBER(19),
    DEPARTMENT_ID NUMBER(19),
    ISEDIT NUMBER(1)
);
