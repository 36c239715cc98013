# The S engine's stand-in: R does the evaluating for com.dorvilix.splus.SplusUserApp, which starts
# this script as a child process. It reads each expression from standard input (a line with the
# count of lines, then the lines), evaluates it in the global environment while capturing what it
# prints, and answers on standard output in sections, each a head line and its lines: "O" the
# printed output, "E" the error text, "V" the value as data, "G" the last graph page drawn, "END".
# It also defines what the code calls from the engine's own library that R lacks.

options(warn = 1)

# fuel.frame: the cars of rpart's car.test.frame.
fuel.frame <- with(rpart::car.test.frame,
                   data.frame(Weight, Disp., Mileage, Fuel = 100 / Mileage, Type,
                              row.names = rownames(rpart::car.test.frame)))

# Correlations or covariances of the chosen columns ("<ALL>": every numeric column); trim is
# accepted and not used.
menuCor <- function(data, variables = "<ALL>", na.method = "Fail", statistic = "Correlations",
                    trim = 0, print.it = T) {
  data <- if (any(variables == "<ALL>")) data[sapply(data, is.numeric)] else data[variables]
  use <- c(Fail = "all.obs", Omit = "complete.obs", Include = "everything",
           Available = "pairwise.complete.obs")[[na.method]]
  result <- if (statistic == "Covariances") cov(data, use = use) else cor(data, use = use)
  if (print.it) print(result)
  invisible(result)
}

# Fits lm, weights naming a column, and prints what the print flags ask for; the dialog's other
# arguments are accepted and not used.
menuLm <- function(formula, data, weights, subset, print.short.p = F, print.long.p = T,
                   print.anova.p = F, print.correlation.p = F, ...) {
  fit.call <- call("lm", formula = formula, data = substitute(data))
  if (!missing(weights)) fit.call$weights <- as.name(weights)
  if (!missing(subset)) fit.call$subset <- substitute(subset)
  fit <- eval(fit.call, parent.frame())
  if (print.short.p) print(fit)
  if (print.long.p) print(summary(fit, correlation = print.correlation.p))
  if (print.anova.p) print(anova(fit))
  invisible(fit)
}

# The engine's image of a bare matrix puts its cells at 1..nrow and 1..ncol.
image <- function(x, ...) {
  if (is.matrix(x)) graphics::image(seq_len(nrow(x)), seq_len(ncol(x)), x, ...) else graphics::image(x, ...)
}

example.normal.qq <- function() lattice::qqmath(~ rnorm(100), xlab = "Normal Distribution")

local({
  input <- file("stdin", "r")
  reply <- file("/dev/stdout", "a", raw = TRUE)
  send <- function(...) writeLines(c(...), reply)

  # Asks SplusUserApp for a public static field's values.
  assign(".JavaField", function(class, field, type, client = T) {
    send(paste("F", class, field, type, sep = "\t"))
    flush(reply)
    answer <- readLines(input, 1)
    if (startsWith(answer, "!")) stop(substring(answer, 2))
    values <- strsplit(answer, " ", fixed = TRUE)[[1]]
    if (type == "[I") as.integer(values) else as.numeric(values)
  }, globalenv())

  repeat {
    count <- readLines(input, 1)
    if (length(count) == 0) break
    text <- readLines(input, as.integer(count))
    pages <- tempfile("page")
    png(paste0(pages, "-%03d.png"), width = 640, height = 480)
    value <- NULL
    error <- NULL
    output <- capture.output(tryCatch(
      for (expr in parse(text = text)) {
        result <- withVisible(eval(expr, globalenv()))
        value <- result$value
        if (result$visible) print(value)
      },
      error = function(e) {
        error <<- strsplit(paste("Error:", conditionMessage(e)), "\n")[[1]]
        value <<- NULL
      }))
    graphics.off()

    send(paste("O", length(output), sep = "\t"), output)
    if (!is.null(error)) send(paste("E", length(error), sep = "\t"), error)
    if (is.factor(value)) value <- as.character(value)
    type <- switch(typeof(value), double = "D", integer = "I", logical = "B", character = "S")
    if (!is.null(type)) {
      data <- switch(type, D = sub("Inf", "Infinity", sprintf("%.17g", value)), I = sprintf("%d", value),
                     B = as.character(value), S = URLencode(value, reserved = TRUE))
      data[is.na(value)] <- c(D = "NaN", I = "-2147483648", B = "FALSE", S = "NA")[[type]]
      send(paste("V", type, length(data), sep = "\t"), data)
    }
    drawn <- sort(Sys.glob(paste0(pages, "-*.png")))
    if (length(drawn) > 0) send(paste("G", drawn[length(drawn)], sep = "\t"))
    unlink(drawn[-length(drawn)])
    send("END")
    flush(reply)
  }
})
