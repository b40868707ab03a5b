/*
 * Top-level integer constants holding two AI function codes, 22 and 35.
 */
package lenovo.sport.commponent.module.ai

const val FUNCTION_GPT = 22
const val FUNCTION_AIGC = 35
