-- Sender settings of system mails (039_systemmail), read by DefaultSystemMailSenderConfigRepository
-- as the sys_mail.* parameters. Host and port come from the settings spring.mail.host/port through
-- the Flyway placeholders mail_host/mail_port, on the first start only; later they are changed
-- as parameters. Every value must be non-null (the repository cannot bind a null value).
INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('sys_mail.host', '邮件服务器地址', 'STRING', '${mail_host}');
INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('sys_mail.port', '邮件服务器端口', 'INT', '${mail_port}');
INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('sys_mail.protocol', '邮件协议', 'STRING', 'smtp');
INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('sys_mail.secure-mode', '邮件安全连接(NONE/SSL/STARTTLS)', 'STRING', 'NONE');
INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('sys_mail.default-encoding', '邮件编码', 'STRING', 'UTF-8');
INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('sys_mail.from', '发件人地址', 'STRING', 'eams@localhost');
INSERT INTO PARAMETER (KEY, NAME, TYPE, VALUE) VALUES ('sys_mail.from-personal', '发件人名称', 'STRING', 'EAMS');
