/*
 * Installs a license from the working directory for a fixed MAC string and then runs verification
 * on it.
 */
package com.mirario.eams.security.authc.local.license;

public class VertifyTest {

	public static void main(String[] args) {

		final String localMac = "vendor1";
		LicenseVertify vlicense = new LicenseVertify(localMac);
		// 模拟安装证书
		vlicense.install(System.getProperty("user.dir"));
		// 下面开始验证
		vlicense.vertify();
	}
}
