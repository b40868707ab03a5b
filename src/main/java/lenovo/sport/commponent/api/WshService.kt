/*
 * Empty provider interface declaring nothing beyond what IProvider declares.
 */
package lenovo.sport.commponent.api

import com.alibaba.android.arouter.facade.template.IProvider

interface WshService : IProvider
